/*
 * Measures and clears Glide's image cache. The size sums every file under Glide's default internal
 * disk cache directory and formats the total with FileUtils.getFormatSize. Clearing empties the
 * memory cache on the calling thread and the disk cache on a new background thread.
 */
package com.renvodor.wenshuo.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;

import java.io.File;

/**
 * Glide图片缓存：大小与清理
 */
public class GlideCacheUtil {
    /**
     * Created eagerly and holds no state.
     */
    private static final GlideCacheUtil sInstance = new GlideCacheUtil();

    public static GlideCacheUtil getInstance() {
        return sInstance;
    }

    /**
     * 磁盘缓存大小，格式见FileUtils.getFormatSize，无缓存时为"0.0B"
     */
    public String getCacheSize(Context context) {
        // Only the default internal disk cache directory under getCacheDir is counted.
        return FileUtils.getFormatSize(getFolderSize(new File(context.getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR)));
    }

    /**
     * 清除内存缓存(主线程)和磁盘缓存(子线程)
     */
    public void clearImageAllCache(Context context) {
        final Glide glide = Glide.get(context);
        // Glide requires clearMemory on the main thread and clearDiskCache off it, which is why
        // the work is split here.
        glide.clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                glide.clearDiskCache();
            }
        }).start();
    }

    /**
     * Adds up file lengths recursively. A missing path or a plain file yields 0.
     */
    private long getFolderSize(File file) {
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                size += f.isDirectory() ? getFolderSize(f) : f.length();
            }
        }
        return size;
    }
}
