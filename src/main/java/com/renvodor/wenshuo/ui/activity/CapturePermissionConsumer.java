/*
 * Receives the outcome of a permission request as a Boolean. When it is granted, type 0 opens the
 * camera and type 1 opens the album. When it is refused, a long toast is shown and MyInfoActivity
 * is finished.
 */
package com.renvodor.wenshuo.ui.activity;

import com.renvodor.wenshuo.utils.ToastUtils;

import io.reactivex.functions.Consumer;

/**
 * Description: CapturePermissionConsumer
 */
final class CapturePermissionConsumer implements Consumer<Boolean> {
    private final MyInfoActivity activity;
    private final int type;

    CapturePermissionConsumer(MyInfoActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void accept(Boolean isGranted) throws Exception {
        // With permission granted, any type other than 0 or 1 does nothing.
        if (isGranted) {
            //通过
            if (type == 0) {
                activity.openCamera();
            } else if (type == 1) {
                activity.openAlbum();
            }
        } else {
            ToastUtils.showLong("没有此权限,无法开启这个功能,请去手机设置开启权限。");
            // Finishing closes the whole info screen, not only the capture flow.
            activity.finish();
        }
    }
}
