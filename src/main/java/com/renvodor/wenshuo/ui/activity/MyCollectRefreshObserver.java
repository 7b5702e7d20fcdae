/*
 * Data-binding callback that ends the pull-to-refresh animation on any change. It never calls
 * finishLoadmore, so only the refresh gesture is closed.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

final class MyCollectRefreshObserver extends Observable.OnPropertyChangedCallback {

    final MyCollectActivity activity;

    MyCollectRefreshObserver(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        //结束刷新
        activity.binding.refreshLayout.finishRefreshing();
    }
}
