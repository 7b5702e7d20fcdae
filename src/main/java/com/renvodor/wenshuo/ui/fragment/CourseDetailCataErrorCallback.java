/*
 * Shows the course catalogue fragment's error view whenever the observed property changes;
 * vLoading must already be set by then.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class CourseDetailCataErrorCallback extends Observable.OnPropertyChangedCallback {
    final CourseDetailCataFragment fragment;

    CourseDetailCataErrorCallback(CourseDetailCataFragment courseDetailCataFragment) {
        this.fragment = courseDetailCataFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showError();
    }
}
