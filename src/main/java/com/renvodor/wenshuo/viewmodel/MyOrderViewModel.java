/*
 * An order page view model with no state of its own; it only forwards construction and onCreate to
 * BaseViewModel.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;

public final class MyOrderViewModel extends BaseViewModel {

    public MyOrderViewModel(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
