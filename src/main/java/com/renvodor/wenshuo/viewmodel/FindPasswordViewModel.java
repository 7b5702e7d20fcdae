/*
 * Second step of password recovery. It keeps the phone number and SMS code from the first step.
 * Once ValidatePasswordAction has checked the two password fields, it calls resetPassword to send
 * the new password, and FindPasswordObserver handles the reply.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.databinding.ActivityFindpwdNextBinding;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * @描述 重置密码view model
 */

public class FindPasswordViewModel extends BaseViewModel {

    ActivityFindpwdNextBinding binding;
    private String phone;
    private String smsCode;

    public FindPasswordViewModel(Context context, ActivityFindpwdNextBinding binding, String phone, String smsCode) {
        super(context);
        this.binding = binding;
        this.phone = phone;
        this.smsCode = smsCode;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 提交-校验输入
     */
    public BindingCommand submitCommand = new BindingCommand(new ValidatePasswordAction(this));


    /**
     * Builds a signed JSON body and posts it asynchronously; the caller gets no result back, only
     * the observer's side effects.
     */
    public void resetPassword(String pwd) {
        JSONObject body = new JSONObject();
        try {
            body.put("phone", phone);
            body.put("sms_code", smsCode);
            body.put("password", pwd);
            // The timestamp is taken once, so the body and the sign use the same second.
            long timestamp = System.currentTimeMillis() / 1000;
            body.put("timestamp", timestamp);
            // The password is not part of the signed string; for phone 123, code 456 and timestamp
            // 100 the input is phone123sms_code456timestamp100.
            body.put("sign", MD5.SimpleEncrypt("phone" + phone
                    + "sms_code" + smsCode
                    + "timestamp" + timestamp));
        } catch (Exception e) {
            // An error while building the body is printed, and the partly filled body is still
            // sent.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), body.toString());
        RetrofitClient.getInstance().create(ApiService.class)
                .getFindPwd(requestBody)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new FindPasswordObserver(this, context));
    }
}
