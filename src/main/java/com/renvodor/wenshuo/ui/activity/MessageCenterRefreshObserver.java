/*
 * Data-binding callback that ends whichever pull gesture is in progress. Page 1 is treated as a
 * pull-to-refresh, so it finishes refreshing.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

/**
 * Stops whichever spinner matches the current page when the showLoading flag changes.
 */
final class MessageCenterRefreshObserver extends Observable.OnPropertyChangedCallback {

    final MessageCenterActivity activity;

    MessageCenterRefreshObserver(MessageCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        //结束刷新或者加载更多
        if (activity.viewModel.page == 1) {
            activity.binding.refreshLayout.finishRefreshing();
        } else {
            // Any page other than 1, for example page 3, is treated as load-more, and the refresh
            // header is left alone.
            activity.binding.refreshLayout.finishLoadmore();
        }
    }
}
