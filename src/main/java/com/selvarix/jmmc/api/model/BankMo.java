/*
 * Holds one saved bank card; Gson maps each annotated field from its differently named JSON key,
 * and the nested BankCardMo carries the issuing bank's name and image URLs.
 */
package com.selvarix.jmmc.api.model;

import com.google.gson.annotations.SerializedName;
import com.selvarix.jmmc.api.retrofit.BaseModel;

public class BankMo extends BaseModel {
    @SerializedName(value = "bankCardBid")
    public long bankCardId;

    @SerializedName(value = "bankCardNumber")
    public String bankCardNumber;

    @SerializedName(value = "bankCardType")
    public int bankType;

    /**
     * kindId reads the same bankCardKindId key that InBankMo uses for its kind id.
     */
    @SerializedName(value = "bankCardKindId")
    public long kindId;

    /**
     * bankCardKind has no annotation, so Gson reads it from the JSON key of the same name.
     */
    public BankCardMo bankCardKind;

    public class BankCardMo extends BaseModel {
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
    }

}
