/*
 * Holds one transaction line: serial number, time, type and way codes, and amount and balance kept
 * as text.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class InDetailMo extends BaseModel {
    public String serialNumber;
    public String tradingTime;
    public int tradingType;
    public int tradingWay;
    public String tradingMoney;
    public String balance;
}
