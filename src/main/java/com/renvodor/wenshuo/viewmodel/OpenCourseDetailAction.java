/*
 * Opens CourseDetailActivity for the row's course, passing its course id as the int extra "id" and
 * its title as the string extra "title".
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;

final class OpenCourseDetailAction implements BindingAction {

    final CollectCourseItemViewModel viewModel;

    OpenCourseDetailAction(CollectCourseItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // Both extras are read from courseData at click time, not stored when the row was built.
        Bundle bundle = new Bundle();
        bundle.putInt("id", viewModel.courseData.getCourse_id());
        bundle.putString("title", viewModel.courseData.getTitle());
        viewModel.startActivity(CourseDetailActivity.class, bundle);
    }
}
