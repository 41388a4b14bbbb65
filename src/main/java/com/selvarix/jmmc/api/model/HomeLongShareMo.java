/*
 * Holds a list of cars with a size count; each car keeps both prices as text, an image and a
 * nested category carrying a comfort value.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class HomeLongShareMo extends BaseModel {

    public int size;
    public List<LongShareCarMo> rows;

    public class LongShareCarMo extends BaseModel {
        public long carId;
        public String carRealPrice;
        public String defaultPrice;
        public String carUrl;
        public LongShareCarCategory carCategory;

        public class LongShareCarCategory extends BaseModel {
            public int comfort; // 舒适度
        }
    }
}
