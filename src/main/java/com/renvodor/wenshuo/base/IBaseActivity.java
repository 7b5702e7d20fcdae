package com.renvodor.wenshuo.base;

/**
 * Activity页面逻辑实现类统一的方法
 */
public interface IBaseActivity {
    /**
     * 初始化页面所有控件数据
     */
    void initData();

    /**
     * 初始化界面传递过来的参数方法
     */
    void initParam();

    /**
     * 初始化界面的一些事件监听使用
     */
    void initViewObservable();
}
