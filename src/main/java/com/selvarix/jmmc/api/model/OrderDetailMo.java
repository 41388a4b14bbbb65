/*
 * Holds one order's detail: ids, plate, two addresses, a daily charge as text, status code, start
 * and end times, and car model, gearbox and image.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class OrderDetailMo extends BaseModel {
    public long orderBid;
    public long carId;
    public String carPermit;
    public long userBid;
    public String transferAddress;
    public String dailyCharge;
    public int orderStatus;
    public String tartTime;
    public String endTime;
    public String extractingAddress;
    public String demio;
    public String gearbox;
    public String carUrl;
}
