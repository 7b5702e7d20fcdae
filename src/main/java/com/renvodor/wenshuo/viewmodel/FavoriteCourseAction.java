/*
 * Handles the favorite button. After the login check it either tells the user the course is
 * already collected or calls collect on the view model.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.utils.ToastUtils;

final class FavoriteCourseAction implements BindingAction {
    final CourseDetailViewModel viewModel;

    FavoriteCourseAction(CourseDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        if (!viewModel.checkLogin()) {
            return;
        }
        // The favorite flag comes from the last detail load; CollectCourseObserver sets it once
        // collect() succeeds.
        if (null == viewModel.detail || null == viewModel.detail.getDetail()) {
            return;
        }
        // Only the value 1 counts as collected; any other value, including 0, sends the collect
        // request.
        if (viewModel.detail.getDetail().getIs_favorite() == 1) {
            ToastUtils.showLong("已收藏该课程");
        } else {
            viewModel.collect();
        }
    }
}
