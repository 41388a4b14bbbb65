/*
 * A Service whose onBind always returns null, so a bind request gets no interface back; it has no
 * other logic of its own.
 */
package com.selvarix.jmmc.app.sdk.getui;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 个推推送服务：BaseMainActivity 把它交给 PushManager.initialize，由推送 SDK 在其中运行；
 * 应用自身不绑定它，消息由 GetuiIntentService 接收。
 */
public class GetuiPushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
