/*
 * Stand-in for the Alipay SDK's AuthTask (com.alipay.sdk.app), which no registry serves. Written
 * from this project's calls (pay.alipay.PayHelper). The authorisation service is not rebuilt
 * here: every request answers not granted, as if the user cancelled (resultStatus 6001). Only a
 * test's own call to setTestResult may make it answer otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {

    private static Map<String, String> sTestResult;

    /**
     * The activity is ignored here, while the Alipay SDK's AuthTask uses it to open the
     * authorisation screen.
     */
    public AuthTask(Activity activity) {
    }

    /**
     * Answers with the keys AuthResult reads: resultStatus, result and memo.
     */
    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        // Neither authInfo nor isShowLoading is read or sent anywhere, unlike the SDK, which hands
        // authInfo to Alipay.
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
     * For tests only: the answer every later authV2 gives; null restores the not-granted answer.
     */
    public static void setTestResult(Map<String, String> result) {
        sTestResult = result;
    }
}
