/*
 * Holds a list of CarMo rows with a size count sent alongside.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class OutMineCarMo extends BaseModel {
    public int size;
    public List<CarMo> rows;
}
