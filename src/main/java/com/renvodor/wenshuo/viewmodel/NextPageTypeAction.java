/*
 * Advances CourseTypeListViewModel by one page and loads it; because the page is now above 1,
 * CourseTypeListObserver appends instead of replacing.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class NextPageTypeAction implements BindingAction {
    final CourseTypeListViewModel viewModel;

    NextPageTypeAction(CourseTypeListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.page++;
        viewModel.loadCourses();
    }
}
