/*
 * Shows the Course fragment's error view whenever the observed view-model property changes,
 * whatever its new value.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class CourseErrorCallback extends Observable.OnPropertyChangedCallback {
    final CourseFragment fragment;

    CourseErrorCallback(CourseFragment courseFragment) {
        this.fragment = courseFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showError();
    }
}
