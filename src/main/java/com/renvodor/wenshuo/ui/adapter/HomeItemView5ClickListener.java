package com.renvodor.wenshuo.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.renvodor.wenshuo.ui.activity.NewsListActivity;

/**
 * The "more" row under the home news opens the full news list.
 */
final class HomeItemView5ClickListener implements View.OnClickListener {
    final HomeItemView5Adapter adapter;

    HomeItemView5ClickListener(HomeItemView5Adapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), NewsListActivity.class));
    }
}
