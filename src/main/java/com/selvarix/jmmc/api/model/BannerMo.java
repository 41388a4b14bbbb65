/*
 * Holds one banner image with the car id it points to and a jump-type flag.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class BannerMo extends BaseModel {
    public long imageId;
    public String imageUrl;
    public long carId;
    public int carKind;// 跳转标志 1:本地跳转 2:链接跳转
}
