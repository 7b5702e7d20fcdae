/*
 * Opens MyMessageActivity through the profile view model's startActivity with no bundle, so the
 * message screen receives no extras from here.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.MyMessageActivity;

/**
 * 打开我的消息
 */
final class OpenMyMessageAction implements BindingAction {

    final ProfileViewModel navigator;

    OpenMyMessageAction(ProfileViewModel navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void call() {
        navigator.startActivity(MyMessageActivity.class);
    }
}
