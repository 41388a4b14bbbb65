/*
 * Holds one default invoice mailing address; Gson fills each field from the JSON key named in its
 * SerializedName annotation, not from the Java field name.
 */
package com.selvarix.jmmc.api.model;

import com.google.gson.annotations.SerializedName;
import com.selvarix.jmmc.api.retrofit.BaseModel;

/**
 * Renaming a Java field leaves parsing intact, but changing an annotation value changes which JSON
 * key is read.
 */
public class AddressMo extends BaseModel {

    /**
     * 默认地址
     */
    @SerializedName(value = "invoiceAddressArea")
    public String area;
    /**
     * 默认详细地址
     */
    @SerializedName(value = "invoiceAddress")
    public String address;
    /**
     * 默认收件人
     */
    @SerializedName(value = "invoiceAddressUserName")
    public String username;
    /**
     * 默认手机号
     */
    @SerializedName(value = "invoiceAddressPhone")
    public String phone;
    /**
     * 默认邮政编码
     */
    @SerializedName(value = "invoiceAddressPostcode")
    public String zipCode;
    /**
     * 默认地址ID
     */
    @SerializedName(value = "invoiceAddressBid")
    public long addressId;
}
