/*
 * Stand-in for the WeChat pay helper's WXPayListener (com.dahuo.weixin.library), which no registry
 * serves. Written from this project's calls: how WXPayHelper.toPay reports on a payment.
 */
package com.dahuo.weixin.library;

import com.tencent.mm.sdk.modelbase.BaseResp;

public interface WXPayListener {
    /** The payment request is about to go to WeChat. */
    void onPrePay();

    void onSuccess(BaseResp resp);

    void onError(BaseResp error);

    void onCancel();
}
