/*
 * Holds one saved email address together with its record id.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class EmailMo extends BaseModel {

    public String email;
    public long emailBid;
}
