/*
 * Holds one saved invoice title entry: a name, an identifier and its id.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class BillMo extends BaseModel {

    public String invoiceMessageName;
    public String invoiceMessageIdentify;
    public long invoiceMessageBid;
}
