/*
 * Runs as the clickCommand of every CourseItemViewModel. It opens the detail screen for the tapped
 * row, passing the course id under "id" and its title under "title".
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;

final class CourseItemClickAction implements BindingAction {
    final CourseItemViewModel item;

    CourseItemClickAction(CourseItemViewModel item) {
        this.item = item;
    }

    @Override
    public final void call() {
        Bundle bundle = new Bundle();
        bundle.putInt("id", item.course.getId());
        bundle.putString("title", item.course.getTitle());
        item.startActivity(CourseDetailActivity.class,bundle);
    }
}
