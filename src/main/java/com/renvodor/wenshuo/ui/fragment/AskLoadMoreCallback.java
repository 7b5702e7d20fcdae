/*
 * Ends the Ask fragment's load-more animation when a later page finishes loading, and leaves the
 * first page alone.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class AskLoadMoreCallback extends Observable.OnPropertyChangedCallback {
    final AskFragment fragment;

    AskLoadMoreCallback(AskFragment askFragment) {
        this.fragment = askFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        // With page 1 nothing happens here; with page 2 or higher, the footer's load-more state is
        // closed.
        if (fragment.viewModel.page != 1) {
            fragment.binding.refreshLayout.finishLoadmore();
        }
    }
}
