/*
 * Retry handler for the collection screen's error view; each click asks the view model to load the
 * saved courses again.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

final class MyCollectRetryClickListener implements View.OnClickListener {

    final MyCollectActivity activity;

    MyCollectRetryClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.viewModel.loadCollectCourses();
    }
}
