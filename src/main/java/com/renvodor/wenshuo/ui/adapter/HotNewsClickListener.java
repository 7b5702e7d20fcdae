/*
 * Opens the share URL of a tapped hot news entry in the in-app web view screen.
 */
package com.renvodor.wenshuo.ui.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvodor.wenshuo.entity.IndexEntity;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;

final class HotNewsClickListener implements View.OnClickListener {
    final HotNewsItemAdapter adapter;
    final IndexEntity.HotNewsListBean news;

    HotNewsClickListener(HotNewsItemAdapter adapter, IndexEntity.HotNewsListBean news) {
        this.adapter = adapter;
        this.news = news;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), CustomWebViewActivity.class);
        Bundle bundle = new Bundle();
        // The URL travels as "url" inside the Bundle stored under the extra "bundle"; a null share
        // URL is passed on unchanged.
        bundle.putString("url", this.news.getShare_url());
        intent.putExtra("bundle", bundle);
        view.getContext().startActivity(intent);
    }
}
