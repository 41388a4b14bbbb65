/*
 * Reads and writes strings in a single app-private preferences file, fetched through the context
 * on every call.
 */
package com.selvarix.jmmc.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences file; values written here survive a restart.
 */
public class SharedPreferencesUtil {
    private static final String FILE_NAME = "jmmc_preferences";

    public static SharedPreferences get(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as an empty string, not null.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return get(context).getString(key, defValue);
    }

    /**
     * apply updates the in-memory values at once and writes to disk in the background, so a read
     * right after already sees the change.
     */
    public static void save(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static void remove(Context context, String key) {
        get(context).edit().remove(key).apply();
    }
}
