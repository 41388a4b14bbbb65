/*
 * Receives a payment outcome. PayHelper chooses the method from the result status, testing paid
 * before still processing.
 */
package com.selvarix.jmmc.pay.alipay;

/**
 * Outcome of PayHelper.pay2, called on the main thread: beforePay first, then exactly one of the
 * others.
 */
public interface PayCallback {

    /**
     * Runs on the thread that called pay2, before the worker starts. It is skipped when onError
     * fires for empty pay info.
     */
    void beforePay();

    /**
     * Alipay answered 9000: the order is paid.
     */
    void paySuccess(PayResult payResult);

    /**
     * Any answer other than paid or still processing: failed, cancelled, network error...
     */
    void payError(PayResult payResult);

    /**
     * Alipay answered 8000 or 6004: the result is not known yet and the order state decides.
     */
    void paying(PayResult payResult);

    /**
     * The payment could not be started, e.g. no order string from the server.
     */
    void onError(String result);
}
