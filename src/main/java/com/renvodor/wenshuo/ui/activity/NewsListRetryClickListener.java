/*
 * Reloads the news list using the category id the view model already holds, so a retry repeats the
 * same category.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

/**
 * Description: NewsListRetryClickListener
 */
final class NewsListRetryClickListener implements View.OnClickListener {
    private final NewsListActivity activity;

    NewsListRetryClickListener(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.viewModel.loadNews(activity.viewModel.cateId);
    }
}
