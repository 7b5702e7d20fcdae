/*
 * Re-runs the view model's search on tap, with no arguments, so it repeats using the state the
 * view model already holds.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

/**
 * Description: SearchRetryClickListener
 */
final class SearchRetryClickListener implements View.OnClickListener {
    private final SearchActivity activity;

    SearchRetryClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewModel.search();
    }
}
