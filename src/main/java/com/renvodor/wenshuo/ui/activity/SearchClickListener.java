package com.renvodor.wenshuo.ui.activity;

import android.view.View;

/**
 * Description: SearchClickListener
 */
final class SearchClickListener implements View.OnClickListener {
    private final SearchActivity activity;

    SearchClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Runs the search again from the current view model state.
        activity.viewModel.search();
    }
}
