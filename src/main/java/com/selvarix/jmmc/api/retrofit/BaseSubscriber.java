/*
 * Turns each JMMCResponse from an RxJava stream into callbacks for subclasses. onNext routes on
 * the response's success code, and onError maps a thrown exception to a readable Chinese message.
 * Both paths then call onHandlerFinal, so for each event a subclass gets one of handlerSuccess or
 * handlerFail, followed by the final hook.
 */
package com.selvarix.jmmc.api.retrofit;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.selvarix.jmmc.MainApp;
import com.selvarix.jmmc.app.common.Logger;
import com.selvarix.jmmc.app.util.Toasts;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

@SuppressWarnings("all")
public abstract class BaseSubscriber<T> extends DisposableSubscriber<JMMCResponse<T>> {


    @Override
    public void onNext(JMMCResponse<T> result) {
        if (result.isSuccess()) {
            handlerSuccess(result.data);
        } else {
            handlerFail(result.msg);
        }
        onHandlerFinal();
    }


    @Override
    public void onError(Throwable t) {
        String msgInfo;
        // Session-expired and token-illegal errors are thrown by HJGsonResponseBodyConverter with
        // the server's msg, so that text is used as is.
        if (t instanceof SessionExpiredException) {
            msgInfo = t.getMessage();
        } else if (t instanceof TokenIllegalException) {
            msgInfo = t.getMessage();
            // A toast with the server message is also shown here; the converter has already
            // cleared the stored auth token before throwing.
            handleTokenIllegal(msgInfo);
        } else if (t instanceof SocketTimeoutException) {
            msgInfo = "网络连接超时，请检查您的网络状态，稍后重试";
        } else if (t instanceof ConnectException) {
            msgInfo = "网络连接异常，请检查您的网络状态";
        } else if (t instanceof UnknownHostException) {
            msgInfo = "网络异常，请检查您的网络状态";
        } else if (t instanceof JsonSyntaxException) {
            msgInfo = "数据解析错误，稍后重试";
        } else {
            msgInfo = t.getMessage();
        }
        // Fallback when the exception carries no text, for example a plain RuntimeException built
        // without a message.
        if (TextUtils.isEmpty(msgInfo)) {
            msgInfo = "请求失败，请稍后再试";
        }
        // The raw exception text is logged when present, otherwise the mapped message, so the log
        // keeps the original detail while the user sees the friendly text.
        if (!TextUtils.isEmpty(t.getMessage())) {
            Logger.e("OK HTTP ==> ", t.getMessage());
        } else {
            Logger.e("OK HTTP ==> ", msgInfo);
        }
        handlerFail(msgInfo);
        onHandlerFinal();
    }

    /**
     * Nothing to do here, because onNext and onError already call onHandlerFinal.
     */
    @Override
    public void onComplete() {
    }

    public abstract void handlerSuccess(T data);

    public abstract void handlerFail(String msgInfo);

    /**
     * Runs after either handler on every onNext and onError; empty by default.
     */
    public void onHandlerFinal() {

    }

    private void handleTokenIllegal(String msgInfo) {
        Toasts.show(MainApp.mContext, msgInfo);

    }
}
