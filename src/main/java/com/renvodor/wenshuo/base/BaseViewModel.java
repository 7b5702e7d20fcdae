/*
 * Base class for page view models. It holds the page Context, opens other activities with an
 * optional Bundle under the "bundle" extra, and gives the IBaseViewModel lifecycle and bus hooks
 * empty bodies for subclasses to override.
 */
package com.renvodor.wenshuo.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * ViewModel基类：持有页面的Context，页面跳转的参数统一放在名为"bundle"的Bundle里。
 */
public class BaseViewModel implements IBaseViewModel {
    // BaseActivity/BaseFragment clear it on destroy.
    public Context context;

    public BaseViewModel(Context context) {
        this.context = context;
    }

    /**
     * 跳转页面
     *
     * @param clz 所跳转的目的Activity类
     */
    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    /**
     * 跳转页面
     *
     * @param clz    所跳转的目的Activity类
     * @param bundle 跳转所携带的信息，目标页面用getIntent().getBundleExtra("bundle")读取
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(context, clz);
        // A null bundle adds no extra at all, so the target page's getBundleExtra("bundle")
        // returns null.
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void registerRxBus() {
    }

    @Override
    public void removeRxBus() {
    }

    @Override
    public void onDestroy() {
    }
}
