/*
 * A command action that reloads the collected-course list; each call sends a fresh request through
 * loadCollectCourses.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class LoadCollectCourseAction implements BindingAction {
    final CollectCourseListViewModel viewModel;

    LoadCollectCourseAction(CollectCourseListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        viewModel.loadCollectCourses();
    }
}
