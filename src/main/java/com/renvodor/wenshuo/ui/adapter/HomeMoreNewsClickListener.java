package com.renvodor.wenshuo.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.renvodor.wenshuo.ui.activity.NewsListActivity;

/**
 * The "more" row under the home news opens the full news list.
 */
final class HomeMoreNewsClickListener implements View.OnClickListener {
    final HomeMoreNewsItemAdapter adapter;

    HomeMoreNewsClickListener(HomeMoreNewsItemAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        // Starts from the clicked view's context with no extras, so the news list opens without a
        // category passed in.
        view.getContext().startActivity(new Intent(view.getContext(), NewsListActivity.class));
    }
}
