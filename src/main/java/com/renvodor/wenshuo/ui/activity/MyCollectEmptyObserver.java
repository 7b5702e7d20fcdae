/*
 * Data-binding callback that switches the collection screen's loading layout to its empty view on
 * any change of the observed property, whatever the new value.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

final class MyCollectEmptyObserver extends Observable.OnPropertyChangedCallback {

    final MyCollectActivity activity;

    MyCollectEmptyObserver(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        //显示空内容页
        activity.vLoading.showEmpty();
    }
}
