/*
 * Feedback entry of the settings screen; it starts FeedbackActivity through the owning
 * SettingsViewModel with no extras.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.FeedbackActivity;

final class SettingsFeedbackAction implements BindingAction {
    final SettingsViewModel viewModel;

    SettingsFeedbackAction(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override
    public final void call() {
        this.viewModel.startActivity(FeedbackActivity.class);
    }
}
