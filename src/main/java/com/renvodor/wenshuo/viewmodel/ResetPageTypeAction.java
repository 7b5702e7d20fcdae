/*
 * Resets CourseTypeListViewModel to page 1 and reloads, so the reply replaces every item instead
 * of being appended.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class ResetPageTypeAction implements BindingAction {
    final CourseTypeListViewModel viewModel;

    ResetPageTypeAction(CourseTypeListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.page = 1;
        viewModel.loadCourses();
    }
}
