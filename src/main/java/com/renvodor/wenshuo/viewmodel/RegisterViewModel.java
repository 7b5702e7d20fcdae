/*
 * Backs the registration screen: its two commands run actions that validate the binding's fields
 * and then call sendCode or register. Each request is a JSON body with a Unix timestamp in seconds
 * and a sign field, the MD5 of every field name followed by its value in the order they are put.
 * Responses go to RegisterSendCodeObserver and RegisterResultObserver, and onDestroy stops the
 * countdown that a successful code request starts.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.databinding.ActivityRegisterBinding;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;
import com.renvodor.wenshuo.widget.SendCodeCountDownTimer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class RegisterViewModel extends BaseViewModel {

    public BindingCommand sendCodeCommand;
    public BindingCommand registerCommand;

    /**
     * Read directly by the actions and observers for field text and for the send-code view the
     * countdown updates.
     */
    ActivityRegisterBinding binding;

    public RegisterViewModel(Context context, ActivityRegisterBinding binding) {
        super(context);
        sendCodeCommand = new BindingCommand(new RegisterSendCodeAction(this));
        registerCommand = new BindingCommand(new RegisterAction(this));
        this.binding = binding;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
    }

    /**
     * 密码注册
     */
    public final void register(String phone, String password, String smsCode) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", phone);
            jsonObject.put("phone", phone);
            jsonObject.put("password", password);
            jsonObject.put("sms_code", smsCode);
            // The phone is sent as both name and phone.
            jsonObject.put("device_code", UserManager.getGetui_cid());
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
            // The sign string must repeat the fields in exactly this order and with the same
            // values as the body, for example phone P and password W give "nameP" then "phoneP"
            // then "passwordW" and so on.
            jsonObject.put("sign", MD5.SimpleEncrypt("name" + phone + "phone" + phone + "password" + password + "sms_code" + smsCode + "device_code" + UserManager.getGetui_cid() + "timestamp" + System.currentTimeMillis() / 1000));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        // The call is tied to the screen's lifecycle, then run through the shared threading and
        // error-mapping transformers before reaching the observer.
        RetrofitClient.getInstance().create(ApiService.class)
                .getReg(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new RegisterResultObserver(this, context));
    }

    @Override
    public final void onDestroy() {
        // Stops the countdown before the base teardown so it does not keep updating a closed
        // screen's view.
        SendCodeCountDownTimer.getInstance().destroyCount();
        super.onDestroy();
    }


    void sendCode() {
        JSONObject jsonObject = new JSONObject();
        try {
            // The phone is read from the field again here rather than passed in by the validating
            // action.
            jsonObject.put("phone", binding.etPhone.getText().toString());
            jsonObject.put("scene", 1);
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
            // The sign covers phone, scene and timestamp in that order, matching the body.
            jsonObject.put("sign", MD5.SimpleEncrypt("phone" + binding.etPhone.getText().toString() + "scene" + 1 + "timestamp" + System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString());
        RetrofitClient.getInstance().create(ApiService.class)
                .sendCode(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new RegisterSendCodeObserver(this, context));
    }
}
