/*
 * Holds two lists of series names, one under carHomemade and one under carImported, and each entry
 * holds only demio.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

import java.util.List;

public class ServiceSeriesMo extends BaseModel {

    public List<CarSeriesMo> carHomemade;
    public List<CarSeriesMo> carImported;

    public class CarSeriesMo extends BaseModel {
        public String demio;
    }
}
