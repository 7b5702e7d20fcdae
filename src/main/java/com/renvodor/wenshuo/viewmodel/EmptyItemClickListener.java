/*
 * Alert item listener whose onItemClick does nothing for any button position.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.widget.alert.OnItemClickListener;

final class EmptyItemClickListener implements OnItemClickListener {
    private final CourseDetailAlertAction owner;

    EmptyItemClickListener(CourseDetailAlertAction owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(Object o, int position) {
    }
}
