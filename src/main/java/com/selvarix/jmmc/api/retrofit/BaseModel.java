/*
 * Common Serializable base for the API models, with a fixed serialVersionUID instead of a computed
 * one.
 */
package com.selvarix.jmmc.api.retrofit;

import java.io.Serializable;

public class BaseModel implements Serializable {

	private static final long serialVersionUID = -987505134009109592L;
	
}
