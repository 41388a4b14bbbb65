/*
 * Wraps the raw payment answer for PayHelper and the pay screen. isSuccess and isPaying decide
 * which callback PayHelper calls, and getShowMessage turns the status into the text shown.
 */
package com.selvarix.jmmc.pay.alipay;

import java.util.Map;

/**
 * Reads the map PayTask.payV2 returns: "resultStatus" (9000 paid, 8000 and 6004 not known yet,
 * 4000 failed, 5000 repeated request, 6001 cancelled by the user, 6002 network error) and "memo".
 */
public class PayResult {

    private String resultStatus;
    private String memo;

    /**
     * A null map leaves both fields null; the object then counts as neither paid nor processing,
     * and its message is "支付失败".
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            memo = rawResult.get("memo");
        }
    }

    public boolean isSuccess() {
        return "9000".equals(resultStatus);
    }

    /**
     * The two statuses where money may have moved, so the caller should check the order rather
     * than treat the payment as failed.
     */
    public boolean isPaying() {
        return "8000".equals(resultStatus) || "6004".equals(resultStatus);
    }

    /**
     * The text the pay screen toasts for this status.
     */
    public String getShowMessage() {
        // Checked first because switch on a null String throws a NullPointerException.
        if (resultStatus == null) {
            return "支付失败";
        }
        switch (resultStatus) {
            case "9000":
                return "支付成功";
            case "8000":
                return "正在处理中，支付结果以订单状态为准";
            case "6004":
                return "支付结果未知，请查询订单状态";
            case "4000":
                return "订单支付失败";
            case "5000":
                return "重复请求";
            case "6001":
                return "支付已取消";
            case "6002":
                return "网络连接出错";
            default:
                // An unlisted status shows Alipay's memo when it has one; for example, status 9999
                // with memo "abc" shows "abc".
                return memo == null || memo.isEmpty() ? "支付失败" : memo;
        }
    }
}
