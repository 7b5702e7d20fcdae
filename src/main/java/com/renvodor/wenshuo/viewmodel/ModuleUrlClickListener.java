/*
 * Opens the course's module URL in CustomWebViewActivity on click, reading it from the view
 * model's current questionsInfo.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;

final class ModuleUrlClickListener implements View.OnClickListener {
    ModuleUrlClickListener(QuestionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onClick(View view) {
        // A null or empty URL ends the click here; questionsInfo and its course info are
        // dereferenced first, so they must be loaded before any click.
        if (TextUtils.isEmpty(viewModel.questionsInfo.get().getCourse_info().getModule_url())) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("url", viewModel.questionsInfo.get().getCourse_info().getModule_url());
        viewModel.startActivity(CustomWebViewActivity.class, bundle);
    }

    final QuestionsViewModel viewModel;
}
