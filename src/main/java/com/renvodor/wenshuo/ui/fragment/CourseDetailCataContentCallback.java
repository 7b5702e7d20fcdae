/*
 * Shows the course catalogue fragment's content view whenever the observed property changes;
 * vLoading must already be set by then.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class CourseDetailCataContentCallback extends Observable.OnPropertyChangedCallback {
    final CourseDetailCataFragment fragment;

    CourseDetailCataContentCallback(CourseDetailCataFragment courseDetailCataFragment) {
        this.fragment = courseDetailCataFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showContent();
    }
}
