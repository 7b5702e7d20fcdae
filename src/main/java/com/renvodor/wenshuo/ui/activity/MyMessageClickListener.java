package com.renvodor.wenshuo.ui.activity;

import android.view.View;

/**
 * Description: MyMessageClickListener
 */
final class MyMessageClickListener implements View.OnClickListener {
    private final MyMessageActivity activity;

    MyMessageClickListener(MyMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Reloads the message list, for example after an error or empty view.
        activity.viewModel.loadMessages();
    }
}
