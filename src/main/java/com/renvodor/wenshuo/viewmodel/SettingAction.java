/*
 * Opens SettingActivity for the profile screen's settingCommand and passes no extras. It keeps
 * only the ProfileViewModel reference it needs to start the screen.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.SettingActivity;

final class SettingAction implements BindingAction {
    final ProfileViewModel viewModel;
    SettingAction(ProfileViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        this.viewModel.startActivity(SettingActivity.class);
    }
}
