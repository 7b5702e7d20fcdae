/*
 * Rate entry of the settings screen: opens a store page with an ACTION_VIEW intent.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Intent;
import android.net.Uri;

import com.renvodor.wenshuo.binding.command.BindingAction;

final class SettingsRateAction implements BindingAction {
    final SettingsViewModel viewModel;

    SettingsRateAction(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override
    public final void call() {
        try {
            // Opens the app's page in the store
            Uri uri = Uri.parse("market://details?id=com.example.learning");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK lets the view model's Context start the activity even when that Context is
            // not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.viewModel.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
