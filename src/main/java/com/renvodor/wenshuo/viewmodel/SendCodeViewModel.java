/*
 * First step of password recovery. sendCodeCommand and nextStepCommand run SendCodeAction and
 * NextStepAction. sendCode posts the phone number from the form to request an SMS code, and
 * SendCodeObserver handles the reply. The shared countdown timer for the send button is stopped
 * when the page is destroyed.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.databinding.ActivityFindpwdBinding;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;
import com.renvodor.wenshuo.widget.SendCodeCountDownTimer;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发送验证码 view model
 */

public class SendCodeViewModel extends BaseViewModel {

    /**
     * Form binding; sendCode reads the phone field from it when called.
     */
    ActivityFindpwdBinding binding;

    public SendCodeViewModel(Context context, ActivityFindpwdBinding binding) {
        super(context);
        this.binding = binding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public BindingCommand sendCodeCommand = new BindingCommand(new SendCodeAction(this));
    public BindingCommand nextStepCommand = new BindingCommand(new NextStepAction(this));

    @Override
    public void onDestroy() {
        // The countdown is a shared singleton, so it is stopped here before the base teardown
        // runs.
        SendCodeCountDownTimer.getInstance().destroyCount();
        super.onDestroy();
    }

    /**
     * 发送验证码
     */
    void sendCode() {
        JSONObject jsonObjectBody = new JSONObject();
        try {
            jsonObjectBody.put("phone", binding.phoneEdit.getText().toString());
            // Scene 3 also appears literally in the signed string, so changing one means changing
            // both.
            jsonObjectBody.put("scene", 3);
            jsonObjectBody.put("timestamp", System.currentTimeMillis() / 1000);
            // The signed string joins names and values in order; for phone 138 and timestamp 100
            // it is phone138scene3timestamp100.
            jsonObjectBody.put("sign", MD5.SimpleEncrypt("phone" + binding.phoneEdit.getText().toString()
                    + "scene3timestamp" + System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is bound to the page lifecycle, and its reply goes to SendCodeObserver.
        RetrofitClient.getInstance().create(ApiService.class)
                .sendCode(RequestBody.create(MediaType.parse("application/json"), jsonObjectBody.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new SendCodeObserver(this, context));
    }
}
