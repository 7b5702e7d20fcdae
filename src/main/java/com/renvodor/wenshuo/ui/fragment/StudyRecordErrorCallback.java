/*
 * Switches the study-record fragment's loading layout to its error view whenever uiState.error
 * changes, whatever its new value.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class StudyRecordErrorCallback extends Observable.OnPropertyChangedCallback {
    final StudyRecordFragment fragment;

    StudyRecordErrorCallback(StudyRecordFragment studyRecordFragment) {
        this.fragment = studyRecordFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showError();
    }
}
