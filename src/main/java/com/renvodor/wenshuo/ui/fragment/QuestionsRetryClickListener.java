/*
 * Retry handler for the questions screen's error view that reloads the questions with the same
 * true argument used in onResume.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.view.View;

final class QuestionsRetryClickListener implements View.OnClickListener {
    final QuestionsFragment fragment;

    QuestionsRetryClickListener(QuestionsFragment questionsFragment) {
        this.fragment = questionsFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.viewModel.loadQuestions(true);
    }
}
