/*
 * Starts Alipay payment or authorisation from a signed string. An empty string is reported at once
 * through onError, and no thread is started. Otherwise a new thread runs the blocking SDK call,
 * wraps the map in PayResult or AuthResult, and posts the callback to the activity's UI thread.
 * Callers receive exactly one outcome callback per call.
 */
package com.selvarix.jmmc.pay.alipay;

import android.app.Activity;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * 支付宝支付、授权
 * <p>
 * Runs the Alipay SDK, which blocks, on a worker thread and hands the result back on the main
 * thread. The order and auth strings come signed from the server.
 */
public class PayHelper {

    /**
     * Flow: empty check, then beforePay on the caller's thread, then the worker thread, then one
     * of paySuccess, paying or payError on the UI thread.
     */
    public static void pay2(final Activity activity, final String payInfo, final PayCallback callback) {
        if (TextUtils.isEmpty(payInfo)) {
            callback.onError("支付信息为空");
            return;
        }
        callback.beforePay();
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks this worker thread until the Alipay flow returns; this is why it must not
                // run on the main thread.
                Map<String, String> raw = new PayTask(activity).payV2(payInfo, true);
                final PayResult payResult = new PayResult(raw);
                // Results go back through the activity passed in, so callbacks run on its UI
                // thread and may touch views.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Success is tested first, so a 9000 status never reaches paying. Any
                        // status, null included, that is not 9000, 8000 or 6004 goes to payError.
                        if (payResult.isSuccess()) {
                            callback.paySuccess(payResult);
                        } else if (payResult.isPaying()) {
                            callback.paying(payResult);
                        } else {
                            callback.payError(payResult);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Same shape as pay2 but with no beforePay step: either onError at once, or authSuccess or
     * authError on the UI thread later.
     */
    public static void auth(final Activity activity, final String authInfo, final AuthCallback callback) {
        if (TextUtils.isEmpty(authInfo)) {
            callback.onError("授权信息为空");
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Blocks the worker thread until the user finishes or leaves the Alipay
                // authorisation.
                Map<String, String> raw = new AuthTask(activity).authV2(authInfo, true);
                final AuthResult authResult = new AuthResult(raw);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (authResult.isSuccess()) {
                            callback.authSuccess(authResult);
                        } else {
                            callback.authError(authResult);
                        }
                    }
                });
            }
        }).start();
    }
}
