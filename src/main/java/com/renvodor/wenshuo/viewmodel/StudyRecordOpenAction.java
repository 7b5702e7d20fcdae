/*
 * Opens CourseDetailActivity for a study record row, passing the course id as an int under "id"
 * and its title under "title".
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;

final class StudyRecordOpenAction implements BindingAction {
    final StudyRecordItemViewModel viewModel;

    StudyRecordOpenAction(StudyRecordItemViewModel studyRecordItemViewModel) {
        this.viewModel = studyRecordItemViewModel;
    }

    @Override
    public final void call() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", this.viewModel.courseEntity.getId());
        bundle.putString("title", this.viewModel.courseEntity.getTitle());
        this.viewModel.startActivity(CourseDetailActivity.class, bundle);
    }
}
