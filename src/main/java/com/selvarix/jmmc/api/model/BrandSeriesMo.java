/*
 * Holds one car brand with its series list; the brand and each series keep separate isChecked
 * flags, and setting one does not change the other.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class BrandSeriesMo extends BaseModel {

    public long brandId;
    public String brandName;

    public List<SeriesMo> mSeriesMos;
    public boolean isChecked;

    public class SeriesMo extends BaseModel {
        public long seriesId;
        public String seriesName;
        public String brandImage;
        public boolean isChecked;
    }
}
