/*
 * Holds one image URL with the int id that goes with it.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class ImageCodeMo extends BaseModel {
    public String verUrl;
    public int verId;
}
