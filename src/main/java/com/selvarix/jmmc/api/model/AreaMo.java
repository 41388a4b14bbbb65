/*
 * Holds one district of a region with its list of streets, and each street also carries its own
 * province, city, district and ids.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class AreaMo extends BaseModel {

    public long regionId;
    public String district;
    public List<StreetMo> list;

    public class StreetMo extends BaseModel{
        public String street;
        public long areaId;
        public String province;
        public String city;
        public String district;
        public long regionId;
    }

}
