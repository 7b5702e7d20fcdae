/*
 * Handles a tap on a message row. A row without a jump URL does nothing. A row with status 0 first
 * sends a mode 1 update request and leaves opening the page to UpdateNoticeSubscriber, which on
 * success hides the row's visibility-bound view and opens the URL. Any other status opens the URL
 * in CustomWebViewActivity at once.
 */
package com.renvodor.wenshuo.viewmodel;

import android.os.Bundle;
import android.text.TextUtils;

import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

final class OpenAction implements BindingAction {
    final MessageItemViewModel viewModel;
    OpenAction(MessageItemViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        // A null or empty URL returns before the status check, so a status 0 row without a URL
        // sends no update either.
        if (TextUtils.isEmpty(this.viewModel.data.getJump_url())) {
            return;
        }
        if (this.viewModel.data.getStatus() == 0) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("uid", UserManager.getUId());
                jsonObject.put("sessKey", UserManager.getSessKey());
                jsonObject.put("mode", 1);
                jsonObject.put("rec_id", this.viewModel.data.getRec_id());
                long timestamp = System.currentTimeMillis() / 1000;
                jsonObject.put("timestamp", timestamp);
                // Same field order and timestamp as the JSON body.
                jsonObject.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "mode" + 1 + "rec_id" + this.viewModel.data.getRec_id() + "timestamp" + timestamp));
            }catch (JSONException e) {
                e.printStackTrace();
            }
            // Mode 1 tells UpdateNoticeSubscriber to open the page only after an ok response; a
            // reply that is not ok opens nothing.
            RetrofitClient.getInstance().create(ApiService.class).getUpdateNotice(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())).compose(RxUtils.bindToLifecycle(viewModel.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new UpdateNoticeSubscriber(this.viewModel, this.viewModel.context, 1));
            // Returns here so the page is not opened twice, once here and once from the
            // subscriber.
            return;
        }
        Bundle bundle = new Bundle();
        // Uses the same url key as HelpAction and QuestionHistoryAction.
        bundle.putString("url", this.viewModel.data.getJump_url());
        this.viewModel.startActivity(CustomWebViewActivity.class, bundle);
    }
}
