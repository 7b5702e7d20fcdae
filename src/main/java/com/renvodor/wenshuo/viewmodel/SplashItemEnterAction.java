/*
 * Enter button of the last splash page: marks first entry as done, opens RegisterActivity and
 * finishes the splash screen. This requires the view model's context to be a SplashActivity, or
 * the cast fails.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.ui.activity.RegisterActivity;
import com.renvodor.wenshuo.ui.activity.SplashActivity;

final class SplashItemEnterAction implements BindingAction {
    final SplashItemViewModel viewModel;

    SplashItemEnterAction(SplashItemViewModel splashItemViewModel) {
        this.viewModel = splashItemViewModel;
    }

    @Override
    public final void call() {
        UserManager.setFirstEntry(true);
        this.viewModel.startActivity(RegisterActivity.class);
        ((SplashActivity) this.viewModel.context).finish();
    }
}
