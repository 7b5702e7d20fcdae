/*
 * Data-binding callback that switches the collection screen's loading layout to its error view on
 * any change of the observed property, whatever the new value.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

final class MyCollectErrorObserver extends Observable.OnPropertyChangedCallback {

    final MyCollectActivity activity;

    MyCollectErrorObserver(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        //显示网络请求错误页面
        activity.vLoading.showError();
    }
}
