/*
 * Advances CourseListViewModel to the next page and loads it; because the page is now above 1,
 * CourseListObserver appends the new rows.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class NextPageAction implements BindingAction {
    final CourseListViewModel viewModel;

    NextPageAction(CourseListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.page++;
        viewModel.loadCourses();
    }
}
