/*
 * Builds an explicit intent for an activity class with optional extras, then lets start pick how
 * to launch it from the kind of context and the request code. Overloads without a request code
 * pass -1, which means a plain start with no result.
 */
package com.selvarix.jmmc.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 * <li>act(context, cls[, extras][, requestCode])：带 requestCode 时以 startActivityForResult 启动，
 * 结果回到 context 所在的 Activity。</li>
 * <li>actAndClearTop：回到栈中已有的目标页面（其上的页面全部关闭），目标页面在 onNewIntent 中收到 extras。</li>
 */
public class Nav {

    public static void act(Context context, Class<?> cls) {
        act(context, cls, null, -1);
    }

    public static void act(Context context, Class<?> cls, Bundle extras) {
        act(context, cls, extras, -1);
    }

    public static void act(Context context, Class<?> cls, int requestCode) {
        act(context, cls, null, requestCode);
    }

    public static void act(Context context, Class<?> cls, Bundle extras, int requestCode) {
        start(context, createIntent(context, cls, extras), requestCode);
    }

    public static void actAndClearTop(Context context, Class<?> cls) {
        actAndClearTop(context, cls, null);
    }

    public static void actAndClearTop(Context context, Class<?> cls, Bundle extras) {
        Intent intent = createIntent(context, cls, extras);
        // SINGLE_TOP keeps the existing instance, which then gets the intent in onNewIntent.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent, -1);
    }

    private static Intent createIntent(Context context, Class<?> cls, Bundle extras) {
        // Explicit: the class alone names the target, so no intent filter is consulted.
        Intent intent = new Intent(context, cls);
        if (extras != null) {
            // Extras are copied onto the intent; a null bundle adds nothing.
            intent.putExtras(extras);
        }
        return intent;
    }

    private static void start(Context context, Intent intent, int requestCode) {
        if (context instanceof Activity) {
            // Zero counts as a request code; any negative value gives a plain start.
            if (requestCode >= 0) {
                ((Activity) context).startActivityForResult(intent, requestCode);
            } else {
                context.startActivity(intent);
            }
        } else {
            // Outside an activity there is no task to join, and no one to hand a result to.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // The request code is dropped here: with a non-activity context, act(context, cls, 5)
            // behaves like act without a code.
            context.startActivity(intent);
        }
    }
}
