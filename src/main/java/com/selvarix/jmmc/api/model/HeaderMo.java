/*
 * Holds address, city, pick-up and return times as text, a banner list, and two integer lists that
 * the inline notes describe.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class HeaderMo extends BaseModel {

    public String address;
    public String city;
    public String pickTime;
    public String returnTime;
    public String totalTime;
    public List<BannerMo> banners;
    public List<Integer> homeBanners; // 首页轮播剩余广告
    public List<Integer> homeActivities; // 首页活动剩余广告

}
