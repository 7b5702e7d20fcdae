/*
 * A command action that opens BindPhoneActivity through the profile view model's startActivity,
 * passing no extras.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.BindPhoneActivity;

final class OpenBindPhoneAction implements BindingAction {
    final ProfileViewModel navigator;

    OpenBindPhoneAction(ProfileViewModel navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void call() {
        navigator.startActivity(BindPhoneActivity.class);
    }
}
