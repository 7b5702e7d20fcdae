package com.renvodor.wenshuo.base;

import android.app.Application;

import com.renvodor.wenshuo.utils.JsonAreaUtil;
import com.renvodor.wenshuo.utils.Utils;

/**
 * The manifest's application. getInstance is set in onCreate, before any screen starts.
 */
public class BaseApplication extends Application {
    /**
     * Null until onCreate runs, so getInstance returns null before then.
     */
    private static BaseApplication sInstance;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        //省市区数据在子线程中预先读取，资料页的地区选择器直接使用
        JsonAreaUtil.initAreaJsonData();
    }

    public static BaseApplication getInstance() {
        return sInstance;
    }
}
