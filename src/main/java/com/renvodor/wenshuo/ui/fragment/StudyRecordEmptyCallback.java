/*
 * Switches the study-record fragment's loading layout to its empty view whenever uiState.empty
 * changes, whatever its new value.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class StudyRecordEmptyCallback extends Observable.OnPropertyChangedCallback {
    final StudyRecordFragment fragment;

    StudyRecordEmptyCallback(StudyRecordFragment studyRecordFragment) {
        this.fragment = studyRecordFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showEmpty();
    }
}
