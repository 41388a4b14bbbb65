/*
 * Holds one car summary with image, make, model, address, an order number, a collection count and
 * a default price.
 */
package com.selvarix.jmmc.api.model;

import com.selvarix.jmmc.api.retrofit.BaseModel;

public class CollectMo extends BaseModel {
    public long carId;
    public String carUrl;
    public int origine;
    public String trademark;
    public String demio;
    public String carAddress;
    public int carOrder;
    public int carCollectionSum;
    public double defaultPrice;
}
