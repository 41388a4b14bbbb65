/*
 * Sets up process-wide services in Application.onCreate, before any activity starts, and keeps the
 * application Context in a static field.
 */
package com.selvarix.jmmc;

import android.app.Application;
import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.selvarix.jmmc.app.sdk.AppSdk;
import com.selvarix.jmmc.app.user.JMMCUserInfo;

/**
 * Application：进程启动时初始化
 * <li>AppSdk 持有应用 Context（JMMCUserInfo 的存储、RetrofitManager 的服务器地址都由它取得）</li>
 * <li>JMMCUserInfo 读出上次保存的用户（登录状态、token）</li>
 * <li>Fresco（SimpleDraweeView 使用前必须初始化）</li>
 */
public class MainApp extends Application {

    /**
     * 应用 Context，供没有页面的地方（如请求回调里的提示）使用
     */
    public static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        // Stays ahead of JMMCUserInfo.init, because that step depends on the Context AppSdk holds.
        AppSdk.init(this);
        JMMCUserInfo.init(this);
        Fresco.initialize(this);
    }
}
