/*
 * Opens the question history web page in CustomWebViewActivity, with the current uid and sessKey
 * added to the page address as query parameters.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;

final class QuestionHistoryAction implements BindingAction {
    final ProfileViewModel viewModel;
    QuestionHistoryAction(ProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        Bundle bundle = new Bundle();
        // The address goes under the url key, the same key used by HelpAction and OpenAction.
        bundle.putString("url", "https://share.learning.example/question/history.html?uid=" + UserManager.getUId() + "&sessKey=" + UserManager.getSessKey());
        this.viewModel.startActivity(CustomWebViewActivity.class, bundle);
    }
}
