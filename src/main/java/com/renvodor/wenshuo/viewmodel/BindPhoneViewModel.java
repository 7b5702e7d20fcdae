/*
 * Backs the bind-phone screen. It holds the data binding and builds two commands from action
 * classes that read the binding's fields; it also sends the signed bind request itself. The flow
 * is send code first, where BindPhoneSendCodeAction's reply starts a countdown. Then comes submit,
 * where BindPhoneSubmitAction validates the form and calls bindPhone, and BindPhoneObserver saves
 * the phone and finishes the screen on success. onDestroy calls destroyCount on the countdown
 * timer before the base teardown.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.databinding.BindPhoneBinding;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;
import com.renvodor.wenshuo.widget.SendCodeCountDownTimer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

public final class BindPhoneViewModel extends BaseViewModel {

    public BindingCommand sendCodeCommand;
    public BindingCommand submitCommand;
    /**
     * Package-private so the action and observer classes in this package can read its views. It is
     * assigned after the commands are built, and the actions read it only when they run.
     */
    BindPhoneBinding binding;

    public BindPhoneViewModel(Context context, BindPhoneBinding binding) {
        super(context);
        this.sendCodeCommand = new BindingCommand(new BindPhoneSendCodeAction(this));
        this.submitCommand = new BindingCommand(new BindPhoneSubmitAction(this));
        this.binding = binding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Signs uid, sessKey, phone, sms_code and timestamp, in that order, joined as key and value
     * with no separators. UserManager is read once for the body and again for the signed text.
     */
    public void bindPhone(final String phone, String smsCode) {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", UserManager.getUId());
            json.put("sessKey", UserManager.getSessKey());
            json.put("phone", phone);
            json.put("sms_code", smsCode);
            long timestamp = System.currentTimeMillis() / 1000;
            json.put("timestamp", timestamp);
            json.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() +
                    "sessKey" + UserManager.getSessKey() +
                    "phone" + phone +
                    "sms_code" + smsCode +
                    "timestamp" + timestamp));
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitClient.getInstance().create(ApiService.class)
                .getBindPhone(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BindPhoneObserver(this, context, phone));
    }

    @Override
    public void onDestroy() {
        SendCodeCountDownTimer.getInstance().destroyCount();
        super.onDestroy();
    }
}
