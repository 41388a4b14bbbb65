/*
 * Reads JSON assets and turns them into objects with Gson. getTabBarData parses the tab config
 * into TabsData through JAssetsUtils, with a lenient parser. getDataFromAsset reads a whole asset
 * into bytes, decodes them as UTF-8 and hands the text to parseData. On a read error or a parse
 * failure, the stack trace is printed and null is returned instead of an exception.
 */
package com.selvarix.jmmc.ui.tab.tabbar;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selvarix.jmmc.app.sdk.AppSdk;
import com.selvarix.jmmc.app.util.JAssetsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

public class TabbarHelper {

    public static final String TAG = TabbarHelper.class.getSimpleName();

    public static TabsData getTabBarData(Context context, String fileName) {
        String json = JAssetsUtils.getJsonDataFromAssets(context, fileName);
        Gson gson = new GsonBuilder().setLenient().create();
        // Gson returns null for a null JSON string, which TabbarConfig checks for.
        return gson.fromJson(json, TabsData.class);
    }


    public static Map<String, Object> getDefaultTabBarData() {
        // A raw HashMap is used as the Gson target, so the top-level JSON object comes back as a
        // map of its parsed values.
        return getDataFromAsset("UI_Tabbar.json", HashMap.class);
    }


    public static <T> T getDataFromAsset(String fileName,  Class<T> clazz) {
        Object result = null;
        InputStream fin = null;
        try {
            fin = AppSdk.getAppContext().getResources().getAssets().open(fileName);
            if (fin == null) {
                return (T) result;
            }
            // The buffer is sized from available() and filled with a single read call; the
            // resulting text is what gets parsed.
            int length = fin.available();
            byte[] buffer = new byte[length];
            fin.read(buffer);

            // Decoding empty bytes gives an empty string, which skips parsing and returns null.
            String res = getString(buffer, "UTF-8");
            if (!TextUtils.isEmpty(res)) {
                result = parseDataWithClass(res, clazz);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return (T) result;
    }


    private static <T> T parseDataWithClass(String content, Class<T> clazz) {
        return TextUtils.isEmpty(content) ? null : parseData(content, clazz);
    }

    /**
     * Throws only for a null class; any Gson exception is caught and turns into a null result.
     */
    public static <T> T parseData(String data, Class<T> clazz) {
        if (clazz == null) {
            throw new IllegalArgumentException("clazz can,t be null");
        }
        Gson gson = new Gson();
        T ret = null;
        try {
            ret = gson.fromJson(data, clazz);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static String getString(byte[] data, String charset) {
        if (data == null) {
            throw new IllegalArgumentException("Parameter may not be null");
        }
        return getString(data, 0, data.length, charset);
    }

    public static String getString(byte[] data, int offset, int length, String charset) {
        if (data == null) {
            throw new IllegalArgumentException("Parameter may not be null");
        }
        if (charset == null || charset.length() == 0) {
            throw new IllegalArgumentException("charset may not be null or empty");
        }
        try {
            return new String(data, offset, length, charset);
        } catch (UnsupportedEncodingException e) {
            // If the charset name is not supported, the bytes are decoded with the platform
            // default charset instead of failing.
            return new String(data, offset, length);
        }
    }
}
