/*
 * Handles taps on the alert that CourseVideoViewModel.playAt shows when playback over a non-Wi-Fi
 * network is not allowed. Position 1 opens SettingActivity through the view model, and any other
 * position does nothing here.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.ui.activity.SettingActivity;
import com.renvodor.wenshuo.widget.alert.OnItemClickListener;

final class WifiPlayAlertListener implements OnItemClickListener {
    /**
     * The view model whose startActivity opens the settings screen.
     */
    final CourseVideoViewModel viewModel;

    WifiPlayAlertListener(CourseVideoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onItemClick(Object o, int position) {
        switch (position) {
            case 1:
                this.viewModel.startActivity(SettingActivity.class);
                break;

            default:
                break;
        }
    }
}
