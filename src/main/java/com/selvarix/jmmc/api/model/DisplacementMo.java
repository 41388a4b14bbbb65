/*
 * Pairs a car category id with its displacement text.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class DisplacementMo extends BaseModel {
    public long categoryId;
    public String carDisplacement;
}
