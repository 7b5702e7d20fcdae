/*
 * Submit command for the feedback page. It reads phone, title and content from the form, builds a
 * signed JSON body with the user's uid and session key, and posts it. FeedbackObserver shows the
 * result and closes the page on success.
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

/**
 * 提交
 */
final class SubmitFeedbackAction implements BindingAction {
    private final FeedbackViewModel viewModel;

    SubmitFeedbackAction(FeedbackViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void call() {
        JSONObject jsonObjectBody = new JSONObject();
        try {
            jsonObjectBody.put("uid", UserManager.getUId());
            jsonObjectBody.put("sessKey", UserManager.getSessKey());
            // Fields are trimmed, so the sent and signed values have no leading or trailing
            // spaces; an empty field is sent as an empty string.
            String phone = viewModel.binding.phoneEdit.getText().toString().trim();
            jsonObjectBody.put("phone", phone);
            // Type 4 is fixed and also appears literally in the signed string.
            jsonObjectBody.put("type", 4);
            String title = viewModel.binding.titleEdit.getText().toString().trim();
            jsonObjectBody.put("title", title);
            String content = viewModel.binding.contentEdit.getText().toString().trim();
            jsonObjectBody.put("content", content);
            jsonObjectBody.put("timestamp", System.currentTimeMillis() / 1000);
            // The signed string runs uid, sessKey, phone, type, title, content, timestamp; for uid
            // 5, key k, phone 1, title t, content c and time 100 it is
            // uid5sessKeykphone1type4titletcontentctimestamp100.
            jsonObjectBody.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey()
                    + "phone" + phone
                    + "type" + 4
                    + "title" + title
                    + "content" + content
                    + "timestamp" + System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            // A JSON error is only printed, and the request is still sent.
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObjectBody.toString());
        // The request is bound to the page lifecycle through RxUtils before FeedbackObserver
        // receives the reply.
        RetrofitClient.getInstance().create(ApiService.class)
                .getFeedback(requestBody)
                .compose(RxUtils.bindToLifecycle(viewModel.context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new FeedbackObserver(viewModel, viewModel.context));

    }
}
