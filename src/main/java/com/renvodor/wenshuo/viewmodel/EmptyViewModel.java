/*
 * A view model with no state or commands; its constructor and lifecycle methods only pass through
 * to BaseViewModel.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;

public final class EmptyViewModel extends BaseViewModel {

    public EmptyViewModel(Context context){
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
