/*
 * Opens CourseDetailActivity for a tapped search result, passing the entity's course id under "id"
 * and its title under "title".
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;

final class CourseDetailAction implements BindingAction {
    CourseDetailAction(SearchItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public final void call() {
        Bundle bundle = new Bundle();
        // The data comes from the item's view model when the tap happens, so it is the row that
        // was bound.
        bundle.putInt("id", viewModel.data.getId());
        bundle.putString("title", viewModel.data.getTitle());
        viewModel.startActivity(CourseDetailActivity.class, bundle);
    }

    final SearchItemViewModel viewModel;
}
