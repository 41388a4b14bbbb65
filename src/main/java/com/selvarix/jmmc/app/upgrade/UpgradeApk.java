/*
 * Starts an APK download through the system DownloadManager into the public Downloads directory.
 * The two String overloads parse the URL and pass it to the Uri overload. That overload enqueues
 * the request and, if given an observer, registers it on that download's content URI. It then
 * stores the download id in the default shared preferences under LOCAL_DOWNLOAD_ID. Each overload
 * returns -1 when there is no URL. An observer passed in stays registered until it is given to
 * unregisterObserver.
 */
package com.selvarix.jmmc.app.upgrade;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class UpgradeApk {
    private static final String DEFAULT_NAME = "apk";
    public static final String LOCAL_DOWNLOAD_ID = "jmmc_local_download_id";

    /**
     * A null or empty url returns -1 without touching DownloadManager. The name is used as given;
     * an empty name becomes DEFAULT_NAME later.
     */
    public static long upgrade(Context context, String url, String name, ContentObserver observer) {
        if(!TextUtils.isEmpty(url)){
            Uri downloadUrl = Uri.parse(url);
            return upgrade(context, downloadUrl, name, observer);
        }
        return -1L;
    }

    /**
     * The file name is the URL's last path segment if it has one, else the app label. For example,
     * a URL ending in /files/app.apk saves as app.apk.
     */
    public static long upgrade(Context context, String url, ContentObserver observer) {
        if(!TextUtils.isEmpty(url)){
            String name = getApplicationName(context);
            Uri downloadUrl = Uri.parse(url);
            if(!TextUtils.isEmpty(downloadUrl.getLastPathSegment())){
                name = downloadUrl.getLastPathSegment();
            }
            return upgrade(context, downloadUrl, name, observer);
        }
        return -1L;
    }

    public static long upgrade(Context context, Uri downloadUrl, String name, ContentObserver observer){
        if (downloadUrl != null) {
            long downloadReference;
            // Falls back to DEFAULT_NAME when name is null or empty.
            String fileName = TextUtils.isEmpty(name)? DEFAULT_NAME : name;
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);

            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            // The notification title is always the URL's last path segment, which can differ from
            // fileName.
            DownloadManager.Request request = new DownloadManager.Request(downloadUrl)
                    .setMimeType("application/vnd.android.package-archive")
                            // 设置下载文件位置
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                            // 设置为可以显示在UI中
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setTitle(downloadUrl.getLastPathSegment());
            request.allowScanningByMediaScanner();
            // 将请求加入下载管理队列
            downloadReference = downloadManager.enqueue(request);
            // The observer watches this download's row; notifyForDescendants is true. Progress
            // changes reach it until it is unregistered.
            if(observer!=null){
                context.getContentResolver()
                        .registerContentObserver(Uri.parse("content://downloads/my_downloads/" + downloadReference),
                                true, observer);
            }
            // 将id保存在本地
            sharedPreferences.edit()
                    .putLong(LOCAL_DOWNLOAD_ID, downloadReference)
                    .apply();
            // Returns the id that enqueue assigned; the same value is saved under
            // LOCAL_DOWNLOAD_ID.
            return downloadReference;
        }
        return -1L;
    }

    public static void unregisterObserver(Context context, ContentObserver observer){
        context.getContentResolver().unregisterContentObserver(observer);
    }

    /**
     * 获取应用名称
     *
     * @param context
     * @return
     */
    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

}
