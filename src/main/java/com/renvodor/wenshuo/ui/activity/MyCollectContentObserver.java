package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Shows the saved courses when the hasContent flag changes.
 */
final class MyCollectContentObserver extends Observable.OnPropertyChangedCallback {

    final MyCollectActivity activity;

    MyCollectContentObserver(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        //显示加载内容
        activity.vLoading.showContent();
    }
}
