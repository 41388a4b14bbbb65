/*
 * Holds one recommended car with image, model, and old and current prices, both kept as text.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class DailyRecommendMo extends BaseModel {
    public long carId;
    public String carImage;
    public String carModel;
    public String oldPrice;
    public String currentPrice;
}
