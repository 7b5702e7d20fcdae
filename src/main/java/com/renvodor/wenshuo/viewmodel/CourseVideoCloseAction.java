/*
 * Backs the close command of the course video screen by finishing the Activity behind the view
 * model's context, so that context must be an Activity.
 */
package com.renvodor.wenshuo.viewmodel;

import android.app.Activity;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class CourseVideoCloseAction implements BindingAction {
    final CourseVideoViewModel viewModel;

    CourseVideoCloseAction(CourseVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        ((Activity) this.viewModel.context).finish();
    }
}
