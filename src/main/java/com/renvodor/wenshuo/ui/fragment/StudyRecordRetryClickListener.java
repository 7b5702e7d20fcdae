/*
 * Retry handler for the study-record error view that asks the view model to fetch the study
 * records again.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.view.View;

final class StudyRecordRetryClickListener implements View.OnClickListener {
    final StudyRecordFragment fragment;

    StudyRecordRetryClickListener(StudyRecordFragment studyRecordFragment) {
        this.fragment = studyRecordFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.viewModel.loadStudyRecords();
    }
}
