package com.renvodor.wenshuo.ui.activity;

import android.content.Intent;
import android.view.View;

/**
 * Description: NicknameClickListener
 */
final class NicknameClickListener implements View.OnClickListener {
    private final MyInfoActivity activity;

    NicknameClickListener(MyInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, ChangeNicknameActivity.class);
        // The nickname shown in tvNickname is handed on as the "nickname" extra; request code 4
        // identifies this screen's result on return.
        intent.putExtra("nickname", activity.binding.tvNickname.getText().toString());
        activity.startActivityForResult(intent, MyInfoActivity.REQUEST_CODE_4);
    }
}
