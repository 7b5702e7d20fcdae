/*
 * Shows or hides the nickname screen's delete icon from afterTextChanged, based on whether the
 * field holds any text. The other two TextWatcher hooks are left empty.
 */
package com.renvodor.wenshuo.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/**
 * Description: NicknameTextWatcher
 */
final class NicknameTextWatcher implements TextWatcher {
    private final ChangeNicknameActivity activity;

    NicknameTextWatcher(ChangeNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // GONE also frees the icon's layout space, and typing a single character makes it visible
        // again.
        if (s == null || s.length() == 0) {
            activity.binding.ivDelete.setVisibility(View.GONE);
        } else {
            activity.binding.ivDelete.setVisibility(View.VISIBLE);
        }
    }
}
