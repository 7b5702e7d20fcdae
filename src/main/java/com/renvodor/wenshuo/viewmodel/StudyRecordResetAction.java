/*
 * Refresh action: resets the page counter to 1 before loading, so the observer clears the list
 * instead of appending to it.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class StudyRecordResetAction implements BindingAction {
    final StudyRecordViewModel viewModel;

    StudyRecordResetAction(StudyRecordViewModel studyRecordViewModel) {
        this.viewModel = studyRecordViewModel;
    }

    @Override
    public final void call() {
        this.viewModel.page = 1;
        this.viewModel.loadStudyRecords();
    }
}
