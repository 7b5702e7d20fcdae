/*
 * Listener for the alert shown when downloads on mobile data are off. Position 1 is the 去设置 button
 * and opens the settings page; position 0 does nothing.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.ui.activity.SettingActivity;
import com.renvodor.wenshuo.widget.alert.OnItemClickListener;

/**
 * 跳转到设置
 */
final class OpenSettingClickListener implements OnItemClickListener {
    private final DownloadListViewModel viewModel;

    OpenSettingClickListener(DownloadListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onItemClick(Object o, int position) {
        if (position == 1) {
            viewModel.startActivity(SettingActivity.class);
        }
    }
}
