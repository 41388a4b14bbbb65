/*
 * Sends debug and error lines to android.util.Log. String.valueOf turns a null message into the
 * text "null" instead of passing null on.
 */
package com.selvarix.jmmc.app.common;

import android.util.Log;

/**
 * Log wrapper; messages without a tag go under "jmmc".
 */
public class Logger {
    private static final String TAG = "jmmc";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
