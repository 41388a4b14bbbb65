/*
 * Holds one past invoice record: its URL, message, name, type code, order time and order id as
 * text.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class HistoryBillMo extends BaseModel {
    public String invoiceUrl;
    public String invoiceMessage;
    public String invoiceMessageName;
    public int invoiceType;
    public String orderTime;
    public String orderBid;
}
