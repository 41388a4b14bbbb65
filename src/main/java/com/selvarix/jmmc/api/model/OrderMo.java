/*
 * Holds one order with its ids, car and party details, timing strings in several forms, money
 * amounts as doubles except orderMoney, and int flags for which order steps have been done.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class OrderMo extends BaseModel {
    public long orderBid;
    public int orderStatus; // 订单状态 0:历史订单
    /**
     * carUserBid is text while userBid below is a long, so the two ids need conversion before they
     * can be compared.
     */
    public String carUserBid;
    public String tartTime;
    public String endTime;
    public long userBid;
    public long carId;
    public String carUrl;
    /**
     * orderMoney is the only amount held as text; the other money fields are doubles.
     */
    public String orderMoney;
    public String gearbox;
    public String carPermit;
    public String extractingAddress;
    public String trademark;
    public String demio;
    public String phone;
    public String portraitUrl;
    public String realName;
    public String transferAddress;
    public int origine;

    public String carAddress; // 车地址
    public String creditDegree; // 信誉度

    public double superCompletion;  // 超级完成险
    public double lllegaldeposit; // 违法押金
    public double procedures;  // 手续费
    public double carLogitude;  // 经度
    public double carLatitude;  // 纬度

    public String startExactTime;// 提车时间
    public String endExactTime;// 还车时间
    public String exactTime;// 时间合并

    public double security; // 平台费
    public double deposit; // 安全备用金

    public double commodityMoney; // 车租金
    public double carMoney; // 替身金额

    public String carPhone;

    public int enjoyDiscount; // 是否享受折扣

    // 显示时间
    public String showStartDate;
    public String showStartTime;
    public String showEndDate;
    public String showEndTime;

    // 调时类型 0:未调时 1:增加 2:减少
    public String timingTime;

    public int paymentStatus; // 付款状态

    /**
     * sesameCertification has the same name and int type as UserMo.sesameCertification.
     */
    public int sesameCertification; // 是否通过芝麻 大于700 true
    public int supercompletionWhether; // 是否提交星级完成险
    public int proceduresWhether; // 是否上传手续文件 无忧才要上传
    public int takecarWhether; // 提车拍照是否完成
    public int reportCaseWhether; // 是否报案
    public int rentDays; // 总交易天数
}
