/*
 * Holds one order summary: order, user and car ids, car text, price as text, and start and end
 * dates with separate exact-time strings.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class OrderBillMo extends BaseModel {
    public long orderBid;
    public long userBid;
    public String trademark;
    public String demio; // 车型
    public String carMoney;
    public String tartTime; // 开始时间
    public String endTime; // 结束时间
    public String desplacement; // 排量
    public String gearbox; // 档位
    public int origine;  // 是否是契约车
    public String startExactTime; // 提车时分秒
    public String endExactTime; // 还车时分秒
    public long carId;
}
