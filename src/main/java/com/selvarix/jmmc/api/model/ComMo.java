/*
 * Holds one car summary with two double prices, carMoney and carRealPrice, plus image, score,
 * make, model, gearbox and a portrait URL.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class ComMo extends BaseModel {
    public long carId;
    public int putaway;
    public String demio;
    public double carMoney;
    public String carUrl;
    public int score;
    public int origine;
    public String trademark;
    public String portraitUrl;
    public double carRealPrice;
    public String gearbox;
}
