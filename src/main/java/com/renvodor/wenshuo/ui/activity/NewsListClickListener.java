package com.renvodor.wenshuo.ui.activity;

import android.view.View;

/**
 * Description: NewsListClickListener
 */
final class NewsListClickListener implements View.OnClickListener {
    private final NewsListActivity activity;

    NewsListClickListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reloads news for the category already held in the view model.
        activity.viewModel.loadNews(activity.viewModel.cateId);
    }
}
