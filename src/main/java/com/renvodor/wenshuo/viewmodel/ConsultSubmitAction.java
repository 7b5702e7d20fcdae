/*
 * Sends the consult form. It reads phone, title and content from the binding, adds uid, sessKey
 * and nickname from UserManager and the course id from ConsultViewModel, and signs them all
 * together with a timestamp. The JSON is then posted to ApiService.getConsult, and ConsultObserver
 * handles the reply.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

final class ConsultSubmitAction implements BindingAction {
    final ConsultViewModel viewModel;

    ConsultSubmitAction(ConsultViewModel receiver) {
        this.viewModel = receiver;
    }

    @Override
    public void call() {
        JSONObject json = new JSONObject();
        try {
            json.put("uid", UserManager.getUId());
            json.put("sessKey", UserManager.getSessKey());
            // Each field is trimmed, so blank input is sent as an empty string.
            String phone = viewModel.binding.etPhone.getText().toString().trim();
            json.put("phone", phone);
            json.put("nickname", UserManager.getName());
            json.put("course_id", viewModel.courseId);
            String title = viewModel.binding.etTitle.getText().toString().trim();
            json.put("title", title);
            String content = viewModel.binding.etContent.getText().toString().trim();
            json.put("content", content);
            // Whole seconds, computed once and shared by the body and the signed text.
            long timestamp = System.currentTimeMillis() / 1000;
            json.put("timestamp", timestamp);
            // Keys and values are joined in body order with no separators. For example, course_id
            // 12, title Hi and content Ok end the text with course_id12titleHicontentOktimestamp
            // followed by the seconds. UserManager is read again for this text.
            json.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() +
                    "sessKey" + UserManager.getSessKey() +
                    "phone" + phone +
                    "nickname" + UserManager.getName() +
                    "course_id" + viewModel.courseId +
                    "title" + title +
                    "content" + content +
                    "timestamp" + timestamp));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), json.toString());
        RetrofitClient.getInstance().create(ApiService.class).getConsult(body)
                .compose(RxUtils.bindToLifecycle(viewModel.context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new ConsultObserver(viewModel, viewModel.context));
    }
}
