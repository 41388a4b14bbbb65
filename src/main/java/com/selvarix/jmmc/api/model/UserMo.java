package com.selvarix.jmmc.api.model;

import com.google.gson.annotations.SerializedName;
import com.selvarix.jmmc.api.retrofit.BaseModel;

/**
 * Logged-in user profile with its counters and verification state.
 */
public class UserMo extends BaseModel {

    public String token; // token
    public String phone; // 手机
    public String email; // 邮箱
    public String userName; // 用户名
    public String portraitUrl; // 用户头像
    public String urgentPhone; // 紧急联系人手机
    public String identityCard; // 身份证号码
    public String identityYears; // 驾龄
    public String driverType; // 准驾车型
    public String realName; // 真实姓名
    public String sex; // 性别
    public String address; // 地址
    /**
     * meltingcloud holds the RongCloud token.
     */
    public String meltingcloud; // 融云token

    public String level; // 信用等级 1
    public String realityIntegral; // 真实度积分 0
    public long userBid; // 用户ID
    /**
     * balance defaults to an empty string rather than null.
     */
    public String balance = "";
    /**
     * Counters bind to differently named JSON keys.
     */
    @SerializedName("bankCount")
    public int cardCount; // 银行卡数量
    public int collectionSum; // 收藏数
    @SerializedName("orders")
    public int orderCount; // 订单数
    @SerializedName("regulations")
    public int breakRuleCount; // 违法数
    public int couponCount; // 我的优惠券

    public int identityAudit; // 身份证连网认证
    public int licenceAudit; // 驾驶证连网认证
    public int sesameCertification; // 是否通过芝麻 大于700 true

    public String frontIdentity; // 身份证正面
    public String behindIdentity; // 身份证反面
    public String frontLicence; // 驾驶证正面
    public String behindLicence; // 驾驶证反面
    /**
     * 1 means a contract user, 2 means a regular user.
     */
    public int userLevel; // 是不是契约用户 1:契约用户 2:普通用户
}
