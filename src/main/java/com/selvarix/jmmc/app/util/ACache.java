/*
 * Stores Serializable values on disk, one file per key, each file holding its expiry time in
 * milliseconds followed by the object. get hands out one shared instance per cache directory path.
 * put and getAsObject both lock that instance, so within this process reads and writes to one
 * directory never overlap.
 */
package com.selvarix.jmmc.app.util;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个 key 一个文件，放在应用缓存目录的 ACache 下。
 * <li>put 存入的对象保存一天，过期后 getAsObject 返回 null 并删除该文件，调用方会重新向服务器请求。</li>
 * <li>读不出的文件（损坏、类已变）同样当作没有缓存。</li>
 */
public class ACache {
    /**
     * Seconds: 60 × 60 × 24 = 86400.
     */
    private static final int TIME_DAY = 60 * 60 * 24;

    private static final Map<String, ACache> sInstances = new HashMap<>();

    private final File mCacheDir;

    private ACache(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        synchronized (sInstances) {
            ACache cache = sInstances.get(dir.getAbsolutePath());
            if (cache == null) {
                cache = new ACache(dir);
                sInstances.put(dir.getAbsolutePath(), cache);
            }
            return cache;
        }
    }

    /**
     * Kept for {@link #TIME_DAY} seconds from now.
     */
    public void put(String key, Serializable value) {
        // Computed in long milliseconds: 86400 × 1000 = 86,400,000 ms added to the current time.
        long deadline = System.currentTimeMillis() + TIME_DAY * 1000L;
        synchronized (this) {
            // If the directory cannot be created, the value is dropped without any error.
            if (!mCacheDir.exists() && !mCacheDir.mkdirs()) {
                return;
            }
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
                out.writeLong(deadline);
                out.writeObject(value);
            } catch (Exception e) {
                // A failed write may leave a partial file; deleting it keeps a later read from
                // meeting it.
                file(key).delete();
            }
        }
    }

    /**
     * @return the stored object, or null when there is none or it has expired
     */
    public Object getAsObject(String key) {
        synchronized (this) {
            File file = file(key);
            if (!file.exists()) {
                return null;
            }
            try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
                // The deadline is read before the object, matching put's write order. An expired
                // or unreadable entry falls through to the delete below.
                if (System.currentTimeMillis() < in.readLong()) {
                    return in.readObject();
                }
            } catch (Exception e) {
            }
            file.delete();
            return null;
        }
    }

    private File file(String key) {
        return new File(mCacheDir, String.valueOf(key.hashCode()));
    }
}
