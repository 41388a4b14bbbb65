/*
 * Turns the raw authorisation answer into a yes or no and a message, which PayHelper.auth uses to
 * choose between authSuccess and authError.
 */
package com.selvarix.jmmc.pay.alipay;

import java.util.Map;

/**
 * Reads the map AuthTask.authV2 returns: "resultStatus", "memo" and "result", the last an
 * "&"-joined list of key=value pairs of which result_code 200 means the user granted it.
 */
public class AuthResult {

    private String resultStatus;
    private String memo;
    private String resultCode;

    /**
     * A null map leaves all three fields null, so isSuccess is false and getMemo returns its
     * fallback text.
     */
    public AuthResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        memo = rawResult.get("memo");
        String result = rawResult.get("result");
        if (result != null) {
            // For "success=true&result_code=200" the second pair gives "200". If the key appears
            // twice, the last one wins, and a missing key leaves resultCode null.
            for (String pair : result.split("&")) {
                if (pair.startsWith("result_code=")) {
                    resultCode = pair.substring("result_code=".length());
                }
            }
        }
    }

    public boolean isSuccess() {
        // Both must hold: status 9000 with any other result code is still a failure.
        return "9000".equals(resultStatus) && "200".equals(resultCode);
    }

    /**
     * Alipay's own description of the outcome; "授权失败" when it gave none.
     */
    public String getMemo() {
        return memo == null || memo.isEmpty() ? "授权失败" : memo;
    }
}
