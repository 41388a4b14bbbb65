/*
 * Holds the city picker data: a hot-city list plus other cities grouped under a letter, both built
 * from the same OpenedCityMo record with coordinates and a city name.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class CityMo extends BaseModel {

    /**
     * 热门城市
     */
    public List<OpenedCityMo> hotCity;

    /**
     * 其他城市
     */
    public List<OtherCityMo> cityList;

    public class OpenedCityMo extends BaseModel{
        public double villedelatitude;
        public double villedelongitude;
        public String city;
        public int aletatouvert;
    }

    public class OtherCityMo extends BaseModel {
        public String letter;
        public List<OpenedCityMo> city; // 城市
    }
}
