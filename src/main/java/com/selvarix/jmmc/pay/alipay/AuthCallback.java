/*
 * Receives the outcome of an Alipay authorisation. PayHelper routes each result to one of these
 * methods.
 */
package com.selvarix.jmmc.pay.alipay;

/**
 * Outcome of PayHelper.auth, called on the main thread with exactly one of these.
 */
public interface AuthCallback {

    /**
     * Alipay answered 9000 with result_code 200: the user granted the authorisation.
     */
    void authSuccess(AuthResult authResult);

    /**
     * Alipay answered, but not with 9000 and result_code 200; this includes a null result map.
     */
    void authError(AuthResult authResult);

    /**
     * The authorisation could not be started, e.g. no auth string from the server.
     */
    void onError(String result);
}
