/*
 * Shows the course exercise fragment's error view whenever the observed property changes; vLoading
 * must already be set by then.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class CourseDetailExerErrorCallback extends Observable.OnPropertyChangedCallback {
    final CourseDetailExerFragment fragment;

    CourseDetailExerErrorCallback(CourseDetailExerFragment courseDetailExerFragment) {
        this.fragment = courseDetailExerFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showError();
    }
}
