/*
 * Wraps android.util.Log with a global on/off switch and a tag naming the calling class, method
 * and line. Each public method returns at once when isDebug is false; otherwise it builds the tag
 * with generateTag and forwards to the matching Log call.
 */
package com.renvodor.wenshuo.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * 打印日志工具类
 */
public class LogUtils {
    /**
     * Prefixed to every tag with a colon; when it is empty, the bare caller tag is used.
     */
    public static String customTag = "Loan_Manager_Log";
    /**
     * Public and static, so setDebug or a direct write switches logging for all callers at once;
     * it starts switched on.
     */
    public static boolean isDebug = true;
    private static String generateTag() {
        // Index 2 skips generateTag itself and the logging method that called it, reaching that
        // method's caller. Each public method must therefore call generateTag directly, because
        // any extra frame in between would name the wrong caller.
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        String tag = "%s.%s(L:%d)";
        String callerClazzName = caller.getClassName();
        callerClazzName = callerClazzName.substring(callerClazzName
                .lastIndexOf(".") + 1);
        tag = String.format(tag, callerClazzName, caller.getMethodName(),
                caller.getLineNumber());
        tag = TextUtils.isEmpty(customTag) ? tag : customTag + ":" + tag;
        return tag;
    }

    /**
     * 打印输入日志开关
     */
    public static void setDebug(boolean isDebug) {
        LogUtils.isDebug = isDebug;
    }

    public static void d(String content) {
        if (!isDebug) {
            return;
        }
        Log.d(generateTag(), content);
    }

    public static void d(String content, Throwable tr) {
        if (!isDebug) {
            return;
        }
        Log.d(generateTag(), content, tr);
    }

    public static void e(String content) {
        if (!isDebug) {
            return;
        }
        Log.e(generateTag(), content);
    }

    public static void e(String content, Throwable tr) {
        if (!isDebug) {
            return;
        }
        Log.e(generateTag(), content, tr);
    }

    public static void i(String content) {
        if (!isDebug) {
            return;
        }
        Log.i(generateTag(), content);
    }

    public static void i(String content, Throwable tr) {
        if (!isDebug) {
            return;
        }
        Log.i(generateTag(), content, tr);
    }

    public static void v(String content) {
        if (!isDebug) {
            return;
        }
        Log.v(generateTag(), content);
    }

    public static void v(String content, Throwable tr) {
        if (!isDebug) {
            return;
        }
        Log.v(generateTag(), content, tr);
    }

    public static void w(String content) {
        if (!isDebug) {
            return;
        }
        Log.w(generateTag(), content);
    }

    public static void w(String content, Throwable tr) {
        if (!isDebug) {
            return;
        }
        Log.w(generateTag(), content, tr);
    }

    public static void w(Throwable tr) {
        if (!isDebug) {
            return;
        }
        Log.w(generateTag(), tr);
    }

    public static void wtf(String content) {
        if (!isDebug) {
            return;
        }
        Log.wtf(generateTag(), content);
    }

    public static void wtf(String content, Throwable tr) {
        if (!isDebug) {
            return;
        }
        Log.wtf(generateTag(), content, tr);
    }

    public static void wtf(Throwable tr) {
        if (!isDebug) {
            return;
        }
        Log.wtf(generateTag(), tr);
    }

}
