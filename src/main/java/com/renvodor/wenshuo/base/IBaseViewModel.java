/*
 * Lifecycle calls the base activity and fragment make on a view model.
 */
package com.renvodor.wenshuo.base;

public interface IBaseViewModel {
    /**
     * 页面创建
     */
    void onCreate();

    /**
     * 注册rxbus
     */
    void registerRxBus();

    /**
     * 移除rxbus
     */
    void removeRxBus();

    /**
     * 页面销毁
     */
    void onDestroy();
}
