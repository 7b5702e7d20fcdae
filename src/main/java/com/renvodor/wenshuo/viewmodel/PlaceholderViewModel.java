/*
 * A view model with no state or bindings that only passes onCreate and onDestroy through to
 * BaseViewModel.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;

/**
 * 占位视图
 */
public final class PlaceholderViewModel extends BaseViewModel {
   
    public PlaceholderViewModel(Context context) {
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
