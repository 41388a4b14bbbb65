/*
 * Holds one discount entry as a title and a description text.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class DiscountMo extends BaseModel {
    public String desc;
    public String title;
}
