/*
 * Holds app-wide references in a single enum constant: the MainApp set by init and handed out as a
 * Context, and a current Activity that callers set and read themselves.
 */
package com.selvarix.jmmc.app.sdk;

import android.app.Activity;
import android.content.Context;

import com.selvarix.jmmc.MainApp;

public enum AppSdk {
    INSTANCE;
    private final static String TAG = AppSdk.class.getSimpleName();

    private MainApp mApp;

    private Activity mCurAct;

    public static void init(MainApp context) {
        INSTANCE.mApp = context;
    }

    public static Context getAppContext() {
        return INSTANCE.mApp;
    }

    public Activity getCurAct() {
        return mCurAct;
    }

    public void setCurAct(Activity curAct) {
        mCurAct = curAct;
    }
}
