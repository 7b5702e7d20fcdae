/*
 * Backs the change-password screen. It holds the data binding, exposes one command wired to
 * ChangePasswordSubmitAction and sends the signed update request. The action validates the fields
 * and calls changePassword. ChangePasswordObserver then shows the reply and finishes the screen on
 * success.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.databinding.ActivityChangePwdBinding;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class ChangePasswordViewModel extends BaseViewModel {

    public BindingCommand changePasswordCommand;
    /**
     * Read by ChangePasswordSubmitAction, which is in the same package.
     */
    ActivityChangePwdBinding binding;

    public ChangePasswordViewModel(Context context, ActivityChangePwdBinding binding) {
        super(context);
        this.changePasswordCommand = new BindingCommand(new ChangePasswordSubmitAction(this));
        this.binding = binding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Builds the body from uid, sessKey, password, new_password, confirm_password and timestamp.
     * confirm_password always repeats newPassword.
     */
    public void changePassword(String password, String newPassword) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", UserManager.getUId());
            json.put("sessKey", UserManager.getSessKey());
            json.put("password", password);
            json.put("new_password", newPassword);
            json.put("confirm_password", newPassword);
            json.put("timestamp", System.currentTimeMillis() / 1000);
            // The signed text joins the same keys and values in body order with no separators. For
            // example, old password abc and new password xyz give
            // uid…sessKey…passwordabcnew_passwordxyzconfirm_passwordxyztimestamp followed by the
            // seconds.
            json.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() +
                    "sessKey" + UserManager.getSessKey() +
                    "password" + password +
                    "new_password" + newPassword +
                    "confirm_password" + newPassword +
                    "timestamp" + System.currentTimeMillis() / 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitClient.getInstance().create(ApiService.class)
                .getUpdatePwd(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ChangePasswordObserver(this, context));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
