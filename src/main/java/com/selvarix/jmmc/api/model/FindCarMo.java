/*
 * Holds a list of CarMo results with a total count reported alongside.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class FindCarMo extends BaseModel {
    public int total;
    public List<CarMo> list;
}
