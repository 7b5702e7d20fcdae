/*
 * Opens MessageCenterActivity from the profile screen's messageCenterCommand and passes no extras.
 * Like SettingAction, it only starts the activity and keeps no state of its own.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.MessageCenterActivity;

final class MessageCenterAction implements BindingAction {
    final ProfileViewModel viewModel;
    MessageCenterAction(ProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.startActivity(MessageCenterActivity.class);
    }
}
