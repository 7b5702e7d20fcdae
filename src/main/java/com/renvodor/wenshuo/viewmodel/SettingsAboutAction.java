/*
 * About entry of the settings screen: opens CustomWebViewActivity with a fixed page address under
 * the "url" key, started through the owning SettingsViewModel.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;

final class SettingsAboutAction implements BindingAction {
    final SettingsViewModel viewModel;

    SettingsAboutAction(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override
    public final void call() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "http://share.learning.example/about_app.html");
        this.viewModel.startActivity(CustomWebViewActivity.class, bundle);
    }
}
