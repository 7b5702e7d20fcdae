/*
 * Opens MyOrderActivity through the profile view model's startActivity, passing no bundle of
 * extras to the order page.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.MyOrderActivity;

final class OpenMyOrderAction implements BindingAction {

    final ProfileViewModel navigator;

    OpenMyOrderAction(ProfileViewModel navigator) {
        this.navigator = navigator;
    }

    @Override
    public final void call() {
        navigator.startActivity(MyOrderActivity.class);
    }
}
