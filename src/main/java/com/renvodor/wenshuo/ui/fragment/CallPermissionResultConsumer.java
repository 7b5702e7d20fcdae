/*
 * Receives the CALL_PHONE permission result from the Mine screen's call button. When permission is
 * granted it asks the user to confirm the call; when it is denied it explains that the feature
 * needs the permission.
 */
package com.renvodor.wenshuo.ui.fragment;

import com.renvodor.wenshuo.utils.ToastUtils;
import com.renvodor.wenshuo.widget.alert.AlertView;

import io.reactivex.functions.Consumer;

final class CallPermissionResultConsumer implements Consumer {
    final MineCallClickListener parent;

    CallPermissionResultConsumer(MineCallClickListener mineCallClickListener) {
        this.parent = mineCallClickListener;
    }

    @Override
    public final void accept(Object granted) throws Exception {
        // The request emits a Boolean, so the cast holds for this subscription; true means the
        // permission was granted.
        if (((Boolean) granted).booleanValue()) {
            // The two buttons "是" and "否" map to positions 0 and 1 in CallDialogItemClickListener.
            new AlertView("是否打电话给客服？", "服务时间：周一至周五 8：00-21：00", null, new String[]{"是", "否"}, null, parent.fragment.getActivity(), AlertView.Style.Alert, new CallDialogItemClickListener(this)).show();
            return;
        }
        ToastUtils.showLong("没有此权限,无法开启这个功能,请去手机设置开启权限。");
    }
}
