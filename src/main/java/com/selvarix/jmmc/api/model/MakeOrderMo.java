/*
 * Holds what is needed to build one rental order: car identity and location, pick-up and return
 * date, time and weekday as separate strings, driver identity fields, uploaded picture paths,
 * addresses and fee amounts.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class MakeOrderMo extends BaseModel {
    public long carId;
    public String gearbox;
    /**
     * Money fields here are ints (deposit, fees, defaultPrice), unlike the double amounts in
     * CarDetailMo, so converting those doubles into these fields drops any fraction.
     */
    public int deposit;
    public double carLatitude;
    public double carLogitude;
    public String demio;
    public String carPermit;
    public String trademark;
    public String displacement;
    public int origine;
    public long userBid;
    public String pickDate; // 发车日期
    public String pickTime; // 发车时间
    public String pickWeek; // 星期
    public String returnDate; // 还车日期
    public String returnTime; // 还车时间
    public String returnWeek; // 星期
    public String totalTime;
    public int totalDays;
    public String realName; // 真实姓名
    public String identityCard; // 身份证号
    public double identityYears; // 驾龄
    public String driverType; // 驾照类型
    public int totalSecurity; // 总安全备用金
    public String uploadPick; // 上传提车图片
    public String uploadReturn; // 上传还车图片
    public String pickAddress; // 提车地址
    public String backAddress; // 还车地址
    public int completionInsurance; // 完成险
    public int serviceCharge; // 平台服务费
    public int securityCharge; // 安全服务费
    public int defaultPrice; // 每日租金
    public String carUrl; // 轮播图
    public String carAddress; // 车地址
}
