/*
 * Handles the Mine screen's call button by asking for the CALL_PHONE permission at runtime and
 * passing the result on.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.Manifest;
import android.view.View;

import com.tbruyelle.rxpermissions2.RxPermissions;

final class MineCallClickListener implements View.OnClickListener {
    final MineFragment fragment;

    MineCallClickListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // The permission result arrives as a Boolean in CallPermissionResultConsumer, which then
        // either shows the call dialog or a toast.
        new RxPermissions(fragment.getActivity()).request(Manifest.permission.CALL_PHONE).subscribe(new CallPermissionResultConsumer(this));
    }
}
