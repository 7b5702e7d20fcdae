/*
 * Logout entry of the settings screen; it only delegates to SettingsViewModel.requestLogout, which
 * sends the signed logout request.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class SettingsLogoutAction implements BindingAction {
    final SettingsViewModel viewModel;

    SettingsLogoutAction(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override
    public final void call() {
        this.viewModel.requestLogout();
    }
}
