/*
 * Holds one car summary with a double price, image, make, model, gearbox and two int flags.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class NewCarMo extends BaseModel {
    public long carId;
    public int putaway;
    public double carMoney;
    public String demio;
    public String carUrl;
    public String gearbox;
    public int origine;
    public String trademark;
}
