/*
 * Retry handler for the Home screen's error view that reloads the index data.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.view.View;

final class HomeRetryClickListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeRetryClickListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.viewModel.loadIndex();
    }
}
