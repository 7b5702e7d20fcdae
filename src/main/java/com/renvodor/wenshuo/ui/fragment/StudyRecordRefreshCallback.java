/*
 * Closes the right progress indicator when the study-record loading flag changes, based on the
 * page being loaded.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class StudyRecordRefreshCallback extends Observable.OnPropertyChangedCallback {
    final StudyRecordFragment fragment;

    StudyRecordRefreshCallback(StudyRecordFragment studyRecordFragment) {
        this.fragment = studyRecordFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        // For example, page 1 closes the pull-to-refresh header, while page 2 or higher closes the
        // load-more footer.
        if (fragment.viewModel.page == 1) {
            fragment.binding.refreshLayout.finishRefreshing();
        } else {
            fragment.binding.refreshLayout.finishLoadmore();
        }
    }
}
