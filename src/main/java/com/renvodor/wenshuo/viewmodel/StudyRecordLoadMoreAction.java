/*
 * Load-more action: advances the page counter before loading, so the observer appends rather than
 * replaces; for example, page 1 becomes 2.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class StudyRecordLoadMoreAction implements BindingAction {
    final StudyRecordViewModel viewModel;

    StudyRecordLoadMoreAction(StudyRecordViewModel studyRecordViewModel) {
        this.viewModel = studyRecordViewModel;
    }

    @Override
    public final void call() {
        this.viewModel.page++;
        this.viewModel.loadStudyRecords();
    }
}
