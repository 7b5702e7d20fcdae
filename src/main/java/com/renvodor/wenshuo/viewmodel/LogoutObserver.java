/*
 * Finishes a logout for SettingsViewModel. A zero error code clears the stored user, finishes
 * every tracked activity and opens MainActivity; any other code only toasts the server message.
 * Transport errors are ignored silently.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.base.AppManager;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.utils.ToastUtils;

final class LogoutObserver implements io.reactivex.Observer {
    final SettingsViewModel viewModel;

    LogoutObserver(SettingsViewModel settingsViewModel) {
        this.viewModel = settingsViewModel;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onSubscribe(io.reactivex.disposables.Disposable disposable) {
    }

    @Override
    public final void onNext(Object obj) {
        BaseResponse response = (BaseResponse) obj;
        if (response.getErrorCode() == 0) {
            // Cleared before MainActivity starts, so the new screen comes up with no user.
            UserManager.clearUser();
            AppManager.getAppManager().finishAllActivity();
            this.viewModel.startActivity(MainActivity.class);
            return;
        }
        ToastUtils.showLong(response.getMsg());
    }
}
