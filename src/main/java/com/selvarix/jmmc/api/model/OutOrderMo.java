/*
 * Holds a list of OrderMo rows with a size count sent alongside.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class OutOrderMo extends BaseModel {
    public int size;
    public List<OrderMo> rows;
}
