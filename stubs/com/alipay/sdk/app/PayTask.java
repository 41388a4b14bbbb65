/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), which no registry serves. Written
 * from this project's calls (pay.alipay.PayHelper). It is a payment service that is not rebuilt
 * here: every payment answers unpaid, as if the user closed the cashier (resultStatus 6001).
 * Only a test's own call to setTestResult may make it answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static Map<String, String> sTestResult;

    /**
     * The activity is ignored here, while the Alipay SDK's PayTask uses it to open the cashier.
     */
    public PayTask(Activity activity) {
    }

    /**
     * Answers with the keys PayResult reads: resultStatus, result and memo.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // Neither orderInfo nor isShowPayLoading is read or sent anywhere, unlike the SDK, which
        // submits orderInfo to Alipay.
        if (sTestResult != null) {
            return new HashMap<>(sTestResult);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }

    /**
     * For tests only: the answer every later payV2 gives; null restores the unpaid answer.
     */
    public static void setTestResult(Map<String, String> result) {
        sTestResult = result;
    }
}
