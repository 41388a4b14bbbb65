/*
 * Stand-in for the WeChat pay helper's WXPayInfo (com.dahuo.weixin.library.model), which no
 * registry serves. Written from this project's calls: the signed payment request the app's server
 * returns (IProductService.wxPay) and the app hands to WXPayHelper.toPay; its fields are the
 * parameters of a WeChat app payment.
 */
package com.dahuo.weixin.library.model;

import com.google.gson.annotations.SerializedName;

public class WXPayInfo {
    public String appid;
    public String partnerid;
    public String prepayid;
    @SerializedName("package")
    public String packageValue;
    public String noncestr;
    public String timestamp;
    public String sign;
}
