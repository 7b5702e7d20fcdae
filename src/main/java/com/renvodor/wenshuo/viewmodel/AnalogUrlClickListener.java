/*
 * Opens the course's analog URL in CustomWebViewActivity when the bound view is clicked, reading
 * the URL from the view model's questionsInfo at click time rather than when the listener is
 * created.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;

final class AnalogUrlClickListener implements View.OnClickListener {
    AnalogUrlClickListener(QuestionsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void onClick(View view) {
        // A null or empty URL makes the click do nothing; questionsInfo and its course info must
        // already be loaded, because both are dereferenced before the check.
        if (TextUtils.isEmpty(viewModel.questionsInfo.get().getCourse_info().getAnalog_url())) {
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putSerializable("url", viewModel.questionsInfo.get().getCourse_info().getAnalog_url());
        viewModel.startActivity(CustomWebViewActivity.class, bundle);
    }

    final QuestionsViewModel viewModel;
}
