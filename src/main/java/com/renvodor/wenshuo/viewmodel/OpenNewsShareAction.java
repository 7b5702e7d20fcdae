/*
 * Opens the news entry's share URL in CustomWebViewActivity. The URL is read from the row's news
 * data at click time and passed as the string extra "url".
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;

final class OpenNewsShareAction implements BindingAction {
    final NewsItemViewModel viewModel;

    OpenNewsShareAction(NewsItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        Bundle bundle = new Bundle();
        bundle.putString("url", viewModel.news.getShare_url());
        viewModel.startActivity(CustomWebViewActivity.class, bundle);
    }
}
