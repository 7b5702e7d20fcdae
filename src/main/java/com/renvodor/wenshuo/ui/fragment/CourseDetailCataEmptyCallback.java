/*
 * Shows the course catalogue fragment's empty view whenever the observed property changes;
 * vLoading must already be set by then.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class CourseDetailCataEmptyCallback extends Observable.OnPropertyChangedCallback {
    final CourseDetailCataFragment fragment;

    CourseDetailCataEmptyCallback(CourseDetailCataFragment courseDetailCataFragment) {
        this.fragment = courseDetailCataFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showEmpty();
    }
}
