/*
 * Encodes a bitmap as a single-line Base64 JPEG string.
 */
package com.renvodor.wenshuo.utils;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具类
 */
public class ImageUtils {
    /**
     * 图片转Base64字符串(JPEG，不含"data:"前缀，不换行)
     */
    public static String Bitmap2StrByBase64(Bitmap bitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Quality 100 is the highest JPEG quality. JPEG stores no alpha, so any transparency is
        // lost.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // NO_WRAP keeps the output free of line breaks.
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }
}
