/*
 * Shows the Course fragment's content view whenever the observed view-model property changes,
 * whatever its new value.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.databinding.Observable;

final class CourseContentCallback extends Observable.OnPropertyChangedCallback {
    final CourseFragment fragment;

    CourseContentCallback(CourseFragment courseFragment) {
        this.fragment = courseFragment;
    }

    @Override
    public final void onPropertyChanged(Observable observable, int i) {
        fragment.vLoading.showContent();
    }
}
