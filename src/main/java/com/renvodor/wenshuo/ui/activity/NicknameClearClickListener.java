/*
 * Clears the nickname edit text on click. If NicknameTextWatcher is attached to that field, the
 * empty text then hides ivDelete.
 */
package com.renvodor.wenshuo.ui.activity;

import android.view.View;

/**
 * Description: NicknameClearClickListener
 */
final class NicknameClearClickListener implements View.OnClickListener {
    private final ChangeNicknameActivity activity;

    NicknameClearClickListener(ChangeNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.binding.etInput.setText("");
    }
}
