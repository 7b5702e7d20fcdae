/*
 * Shows the study-record list once the view model reports data, after updating the count label
 * from the loaded items.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class StudyRecordContentCallback extends Observable.OnPropertyChangedCallback {
    final StudyRecordFragment fragment;

    StudyRecordContentCallback(StudyRecordFragment studyRecordFragment) {
        this.fragment = studyRecordFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        // The label reads the item count at callback time; for example, 3 loaded records give
        // "全部3个".
        fragment.binding.tvNum.setText("全部" + fragment.viewModel.items.size() + "个");
        fragment.vLoading.showContent();
    }
}
