/*
 * Stand-in for the WeChat pay helper's WXPayHelper (com.dahuo.weixin.library), which no registry
 * serves. Written from this project's calls. A payment service, not rebuilt here: WeChat is not on
 * this device, so toPay answers unpaid (onError, after onPrePay). Only a test may make it answer
 * paid, through setPaidForTest.
 */
package com.dahuo.weixin.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.dahuo.weixin.library.model.WXPayInfo;
import com.tencent.mm.sdk.modelbase.BaseResp;

public class WXPayHelper {
    private static boolean sPaidForTest;

    /**
     * For tests only: whether toPay answers paid (onSuccess) instead of unpaid.
     */
    public static void setPaidForTest(boolean paid) {
        sPaidForTest = paid;
    }

    /**
     * Reports onPrePay at once, then the answer on the main thread, as WeChat would on returning
     * to the app.
     */
    public static void toPay(Context context, WXPayInfo payInfo, final WXPayListener listener) {
        listener.onPrePay();
        final boolean paid = sPaidForTest && payInfo != null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (paid) {
                    listener.onSuccess(new BaseResp(0, null));
                } else {
                    listener.onError(new BaseResp(-1, "未安装微信，无法完成支付"));
                }
            }
        });
    }
}
