/*
 * Data-binding callback that switches the course list's loading layout to its error view on any
 * change of the observed property; it never reads the new value.
 */
package com.renvodor.wenshuo.ui.activity;

import android.databinding.Observable;

final class CourseMoreListErrorObserver extends Observable.OnPropertyChangedCallback {

    final CourseMoreListActivity activity;

    CourseMoreListErrorObserver(CourseMoreListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPropertyChanged(Observable sender, int propertyId) {
        activity.vLoading.showError();
    }
}
