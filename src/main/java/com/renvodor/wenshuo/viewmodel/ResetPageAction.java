/*
 * Resets CourseListViewModel to page 1 and reloads, so CourseListObserver replaces the whole item
 * list with the first page.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class ResetPageAction implements BindingAction {
    final CourseListViewModel viewModel;

    ResetPageAction(CourseListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.page = 1;
        viewModel.loadCourses();
    }
}
