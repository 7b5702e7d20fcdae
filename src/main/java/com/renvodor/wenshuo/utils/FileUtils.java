/*
 * Helpers for storage and files. They report free space on external storage and turn a byte count
 * into a readable string using 1024 steps and two decimals. They also list the plain files in a
 * directory in sorted order, and delete a file or directory tree recursively.
 */
package com.renvodor.wenshuo.utils;

import android.os.Environment;
import android.os.StatFs;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 文件工具类
 */
public class FileUtils {
    /**
     * SD卡剩余空间(字节)
     */
    public static long gainSDFreeSize() {
        // getAvailableBytes counts the bytes usable by the app on the external storage volume.
        return new StatFs(Environment.getExternalStorageDirectory().getPath()).getAvailableBytes();
    }

    /**
     * 格式化大小，例如 0 -> "0.0B"，1536 -> "1.50KB"，10485760 -> "10.00MB"
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and returns at the first unit whose value is below 1. Example:
        // 1048576 gives 1024 KB, then 1.0 MB, so the result is "1.00MB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            // Below 1024 bytes the double is printed as it is, for example 512 becomes "512.0B".
            return size + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // HALF_UP rounds the exact binary value of the double to two places.
            return new BigDecimal(kiloByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(megaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(gigaByte).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        // Anything of 1024 TB or more stays in TB, for example "2048.00TB".
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }

    /**
     * 目录下的文件(不含子目录)，按名称排序；目录不存在时为空列表
     */
    public static ArrayList<File> getFilesArray(String dirPath) {
        ArrayList<File> list = new ArrayList<>();
        // listFiles returns null when the path is missing, is not a directory, or cannot be read,
        // so the list stays empty.
        File[] files = new File(dirPath).listFiles();
        if (files != null) {
            // Sorting uses File.compareTo, which compares the abstract path names.
            Arrays.sort(files);
            for (File file : files) {
                if (file.isFile()) {
                    list.add(file);
                }
            }
        }
        return list;
    }

    /**
     * 删除文件；若是目录先删除其中全部内容
     *
     * @param delThisPath 是否删除file本身
     */
    public static void delFile(File file, boolean delThisPath) {
        // For a plain file listFiles gives null, so the recursion ends at files.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children are always deleted themselves, so delThisPath=false empties a directory
                // but keeps the directory.
                delFile(child, true);
            }
        }
        if (delThisPath) {
            file.delete();
        }
    }
}
