/*
 * On each notification, ends whichever pending animation the message list's refresh layout is
 * showing, choosing between them by the view model's current page.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

final class MyMessageRefreshCallback extends Observable.OnPropertyChangedCallback {
    private final MyMessageActivity activity;

    MyMessageRefreshCallback(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPropertyChanged(Observable observable, int propertyId) {
        // Page 1 means a pull-to-refresh just finished; any other page, for example 3, means a
        // load-more finished.
        if (activity.viewModel.page == 1) {
            activity.binding.refreshLayout.finishRefreshing();
        } else {
            activity.binding.refreshLayout.finishLoadmore();
        }
    }
}
