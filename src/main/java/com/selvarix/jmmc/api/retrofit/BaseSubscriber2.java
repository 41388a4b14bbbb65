/*
 * Routes responses to callbacks the same way as BaseSubscriber, but hands failures over as a whole
 * JMMCResponse, so subclasses can read code as well as msg. Network and parse errors are wrapped
 * in a new JMMCResponse that carries only the mapped message.
 */
package com.selvarix.jmmc.api.retrofit;

import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;
import com.selvarix.jmmc.app.common.Logger;

import io.reactivex.subscribers.DisposableSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

@SuppressWarnings("all")
public abstract class BaseSubscriber2<T> extends DisposableSubscriber<JMMCResponse<T>> {


    @Override
    public void onNext(JMMCResponse<T> result) {
        if (result.isSuccess()) {
            handlerSuccess(result.data);
        } else {
            // Passes the server's own response, keeping its code and any data for the subclass.
            handlerFail(result);
        }
        onHandlerFinal();
    }


    @Override
    public void onError(Throwable t) {
        String msgInfo;
        if (t instanceof SessionExpiredException) {
            msgInfo = t.getMessage();
        } else if (t instanceof TokenIllegalException) {
            // Unlike BaseSubscriber, no toast is shown here; the subclass gets the message only
            // through handlerFail.
            msgInfo = t.getMessage();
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
        if (TextUtils.isEmpty(msgInfo)) {
            msgInfo = "请求失败，请稍后再试";
        }
        if (!TextUtils.isEmpty(t.getMessage())) {
            Logger.e("OK HTTP ==> ", t.getMessage());
        } else {
            Logger.e("OK HTTP ==> ", msgInfo);
        }
        // This wrapper sets only msg; its code and data stay null.
        handlerFail(new JMMCResponse<>(msgInfo));
        onHandlerFinal();
    }

    @Override
    public void onComplete() {
    }

    public abstract void handlerSuccess(T data);

    public abstract void handlerFail(JMMCResponse response);

    public void onHandlerFinal() {

    }

}
