/*
 * Holds a list of InBankMo rows with a size count sent alongside.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class OutBankMo extends BaseModel {

    public int size;
    public List<InBankMo> rows;

}
