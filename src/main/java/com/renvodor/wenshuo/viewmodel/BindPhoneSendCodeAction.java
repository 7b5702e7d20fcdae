/*
 * Runs when the send-code command fires. It reads the phone field and checks that it is non-empty
 * and passes RegexUtils.isMobileSimple; each failed check shows a toast and returns before any
 * request is built. It then posts a signed JSON body to ApiService.sendCode, and
 * BindPhoneSendCodeObserver handles the reply.
 */
package com.renvodor.wenshuo.viewmodel;

import android.text.TextUtils;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RegexUtils;
import com.renvodor.wenshuo.utils.RxUtils;
import com.renvodor.wenshuo.utils.ToastUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

final class BindPhoneSendCodeAction implements BindingAction {
    final BindPhoneViewModel viewModel;

    BindPhoneSendCodeAction(BindPhoneViewModel receiver) {
        this.viewModel = receiver;
    }

    @Override
    public void call() {
        // The text is trimmed, so input made only of spaces counts as empty.
        String phone = viewModel.binding.etPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showLong("\u8bf7\u8f93\u5165\u624b\u673a\u53f7\u7801");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showLong("\u624b\u673a\u53f7\u7801\u683c\u5f0f\u9519\u8bef");
            return;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("phone", phone);
            json.put("scene", 2);
            // The clock is in milliseconds and is divided down to whole seconds, so 1,234,567 ms
            // gives 1234. The same value goes into the body and into the signed text.
            long timestamp = System.currentTimeMillis() / 1000;
            json.put("timestamp", timestamp);
            // The signed text joins each key and its value in body order with no separators. For
            // phone 13800000000 at 1234 it is phone13800000000scene2timestamp1234.
            json.put("sign", MD5.SimpleEncrypt("phone" + phone +
                    "scene" + 2 +
                    "timestamp" + timestamp));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitClient.getInstance().create(ApiService.class)
                .sendCode(body)
                .compose(RxUtils.bindToLifecycle(viewModel.context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new BindPhoneSendCodeObserver(viewModel, viewModel.context));
    }
}
