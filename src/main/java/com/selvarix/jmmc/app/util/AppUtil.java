/*
 * Static helpers that choose a launcher settings permission name from the device model and resolve
 * resources through a Context. getReadSettingPermissionStr depends only on Build.MODEL, and the
 * two resource methods each go through context.getResources() and keep no state.
 */
package com.selvarix.jmmc.app.util;

import android.content.Context;
import android.os.Build;

public class AppUtil {
    private static final String TAG = AppUtil.class.getSimpleName();

    private static final String HUAWEI_PERMISSION = "com.huawei.android.launcher.permission.READ_SETTINGS";
    private static final String NEXUS_PERMISSION = "com.google.android.launcher.permission.READ_SETTINGS";
    //国产定制系统：小米、联想、锤子等
    private static final String DEFAULT_PERMISSION = "com.android.launcher.permission.READ_SETTINGS";
    //魅族手机
    private static final String M1NOTE_PERMISSION = "com.android.launcher3.permission.READ_SETTINGS";
    //努比亚手机
    private static final String NX512J_PERMISSION = "cn.nubia.launcher.permission.READ_SETTINGS";

    public static String getReadSettingPermissionStr() {
        String readSettingPermissionStr = DEFAULT_PERMISSION;
        String phoneModel = Build.MODEL;
        // Prefixes are tested in this order with case-sensitive startsWith, and the first match
        // wins: a model starting "NX512J" gets NX512J_PERMISSION, and a model matching none of the
        // four keeps DEFAULT_PERMISSION.
        if (phoneModel.startsWith("HUAWEI")) {
            readSettingPermissionStr = HUAWEI_PERMISSION;
        } else if (phoneModel.startsWith("Nexus")) {
            readSettingPermissionStr = NEXUS_PERMISSION;
        } else if (phoneModel.startsWith("m1 note")) {
            readSettingPermissionStr = M1NOTE_PERMISSION;
        } else if (phoneModel.startsWith("NX512J")) {
            readSettingPermissionStr = NX512J_PERMISSION;
        }
        return readSettingPermissionStr;
    }

    /**
     * 通过一个资源名称字符串获取资源Id
     */
    public static int getDrawableFromName(String drawableName, Context context) {
        if (context == null) {
            return 0;
        }
        // getIdentifier also returns 0 when this package has no drawable with that name, so
        // callers get 0 both for a null context and for an unknown name.
        return context.getResources().getIdentifier(drawableName, "drawable", context.getPackageName());
    }

    /**
     * 通过一个资源Id获取资源内容
     */
    public static int getColor(Context context, int color) {
        // Takes a color resource id and returns the resolved color int; unlike
        // getDrawableFromName, this method does not guard against a null context.
        return context.getResources().getColor(color);
    }
}
