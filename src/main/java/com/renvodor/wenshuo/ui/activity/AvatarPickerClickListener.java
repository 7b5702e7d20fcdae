/*
 * Shows an action sheet for the avatar upload on each click, with a cancel button and two choices:
 * take a photo or pick from the album. A tap on either choice goes to
 * AvatarSourceItemClickListener.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

import com.renvodor.wenshuo.widget.alert.AlertView;

/**
 * Description: AvatarPickerClickListener
 */
final class AvatarPickerClickListener implements View.OnClickListener {
    /**
     * Package-visible so the item listener can reach the activity.
     */
    final MyInfoActivity activity;

    AvatarPickerClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new AlertView("上传头像", null, "取消", null, new String[]{"拍照", "从相册中选择"}, activity, AlertView.Style.ActionSheet, new AvatarSourceItemClickListener(this)).show();
    }
}
