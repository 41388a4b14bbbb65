/*
 * Holds one push message record tying a push id to an order id, order status, start time, car make
 * and model, a name and a portrait.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class MsgMo extends BaseModel {
    public long pushBid;
    public String trademark; // 品牌
    public String demio;//  型号
    public long orderBid; // 订单号
    public String portraitUrl;
    public int whetherTenants; // 1:房东 2:租客
    public int orderStatus;
    public String tartTime; // 开始时间
    public String realName;
    public int origine;
}
