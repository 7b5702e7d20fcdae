/*
 * Handles a tap in the call-confirmation dialog and starts a direct phone call when the first
 * button is chosen.
 */
package com.renvodor.wenshuo.ui.fragment;

import android.content.Intent;
import android.net.Uri;

import com.renvodor.wenshuo.widget.alert.OnItemClickListener;

final class CallDialogItemClickListener implements OnItemClickListener {
    final CallPermissionResultConsumer parent;

    CallDialogItemClickListener(CallPermissionResultConsumer callPermissionResultConsumer) {
        this.parent = callPermissionResultConsumer;
    }

    @Override
    public final void onItemClick(Object obj, int position) {
        if (position == 0 && "400-000-0000".trim().length() != 0) {
            // ACTION_CALL dials at once, without the dialer screen, which is why the CALL_PHONE
            // permission must already be granted on this path.
            parent.parent.fragment.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-000-0000")));
        }
    }
}
