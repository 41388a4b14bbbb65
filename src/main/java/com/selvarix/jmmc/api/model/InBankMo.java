/*
 * Holds one bank card kind with the same keys as BankMo.BankCardMo plus the kind id; Gson reads
 * each field from its annotated JSON key.
 */
package com.selvarix.jmmc.api.model;

import com.google.gson.annotations.SerializedName;
import com.selvarix.jmmc.api.retrofit.BaseModel;

public class InBankMo extends BaseModel {

    /**
     * 所属银行
     */
    @SerializedName(value = "bankCardKindAffiliation")
    public String bankName;

    /**
     * 图标Url
     */
    @SerializedName(value = "bankCardUrl")
    public String bankLogo;

    /**
     * 背景Url
     */
    @SerializedName(value = "bankCardBackUrl")
    public String bankBg;

    @SerializedName(value = "bankCardKindId")
    public long kindId;


}
