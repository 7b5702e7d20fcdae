/*
 * A view model with no state or commands that only passes its context and onCreate through to
 * BaseViewModel.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;

public final class PlainViewModel extends BaseViewModel {

    public PlainViewModel(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
