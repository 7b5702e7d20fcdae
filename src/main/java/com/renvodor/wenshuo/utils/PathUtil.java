/*
 * Builds the path of the app-specific external "video" directory.
 */
package com.renvodor.wenshuo.utils;

import java.io.File;

/**
 * 文件路径
 */
public class PathUtil {
    /**
     * 视频缓存根目录(以"/"结尾)，每门课程的视频放在"根目录+课程名"下
     */
    public static String getVideoCachePath() {
        // Needs Utils.init to have run, because getApp supplies the context.
        return Utils.getApp().getExternalFilesDir("video").getAbsolutePath() + File.separator;
    }
}
