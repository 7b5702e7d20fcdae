/*
 * Toolbar "more" handler for the nickname screen. When the input field holds non-blank text, it
 * sends that text, trimmed, to the activity's network request; otherwise it shows a toast and
 * sends nothing.
 */
package com.renvodor.wenshuo.ui.activity;

import android.text.TextUtils;

import com.renvodor.wenshuo.utils.ToastUtils;
import com.renvodor.wenshuo.widget.MyToolbar;

final class ChangeNicknameMoreClickListener implements MyToolbar.onMoreClickListener {

    final ChangeNicknameActivity activity;

    ChangeNicknameMoreClickListener(ChangeNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMoreClick() {
        // Whitespace-only input counts as empty.
        if (TextUtils.isEmpty(activity.binding.etInput.getText().toString().trim())) {
            ToastUtils.showShort("请输入昵称");
            return;
        }
        // The text is read and trimmed a second time here, so input such as "  ab  " is sent as
        // "ab".
        activity.requestNetWork(activity.binding.etInput.getText().toString().trim());
    }
}
