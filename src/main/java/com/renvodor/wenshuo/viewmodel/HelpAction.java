/*
 * Opens the fixed help page in CustomWebViewActivity, passing the page address under the url key,
 * the same key that OpenAction and QuestionHistoryAction use.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;

final class HelpAction implements BindingAction {
    final ProfileViewModel viewModel;
    HelpAction(ProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://share.learning.example/help.html");
        this.viewModel.startActivity(CustomWebViewActivity.class, bundle);
    }

}
