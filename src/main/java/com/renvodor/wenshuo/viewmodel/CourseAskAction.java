/*
 * Opens the question screen for the loaded course, passing its detail bean as a serializable extra
 * under "detailBean".
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.CourseAskActivity;

final class CourseAskAction implements BindingAction {
    final CourseDetailViewModel viewModel;

    CourseAskAction(CourseDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        if (!viewModel.checkLogin()) {
            return;
        }
        // A tap before the detail has loaded, or when the reply had no detail bean, does nothing.
        if (null == viewModel.detail || null == viewModel.detail.getDetail()) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("detailBean", viewModel.detail.getDetail());
        viewModel.startActivity(CourseAskActivity.class, bundle);
    }
}
