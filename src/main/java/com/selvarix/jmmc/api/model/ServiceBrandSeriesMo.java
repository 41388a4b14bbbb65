/*
 * Holds brand and series data: a hot-brand list and letter groups, each group holding its brands
 * and a list of series lists.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class ServiceBrandSeriesMo extends BaseModel {

    public List<HotBrandMo> hotBrandsAndCars;
    public List<BrandAndSeriesMo> carDepartmentList;

    public class HotBrandMo extends BaseModel {
        public long categoryId;
        public String trademark;
        public String lamarquedeliconeUrl;
    }

    public class BrandAndSeriesMo extends BaseModel {
        public String letters;
        public List<ServiceBrandMo> brandCar;
        /**
         * cars nests one list inside another; each inner ServiceSeriesMo carries its own brandId,
         * which can be matched against ServiceBrandMo.brandId.
         */
        public List<List<ServiceSeriesMo>> cars;

        public class ServiceBrandMo extends BaseModel {
            public long brandId;
            public String trademark;
            public String lamarquedeliconeUrl;
        }

        public class ServiceSeriesMo extends BaseModel {
            public long categoryId;
            public long brandId;
            public String trademark;
            public String demio;
            public String lamarquedeliconeUrl;
            public boolean isChecked;
        }

    }
}
