/*
 * Sends a mode 2 update request for the record behind one MessageItemViewModel and hands the reply
 * to UpdateNoticeSubscriber, which on success resets the owning list to page 1 and reloads it. The
 * body is a JSON object holding the session fields, the record id, a timestamp in seconds and a
 * sign value.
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

final class AgreeAction implements BindingAction {
    final MessageItemViewModel viewModel;
    AgreeAction(MessageItemViewModel viewModel) {
        super();
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("mode", 2);
            jsonObject.put("rec_id", this.viewModel.data.getRec_id());
            jsonObject.put("timestamp", System.currentTimeMillis()/1000);
            // The sign input joins each key name with its value, in the same order as the JSON
            // fields and with no separators, and passes that string to MD5.SimpleEncrypt.
            jsonObject.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() + "sessKey" + UserManager.getSessKey() + "mode" + 2 + "rec_id" + this.viewModel.data.getRec_id() + "timestamp" + System.currentTimeMillis()/1000));
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // If a put above threw, the body is still sent, holding only the fields set before the
        // failure.
        RetrofitClient.getInstance().create(ApiService.class).getUpdateNotice(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())).compose(RxUtils.bindToLifecycle(viewModel.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new UpdateNoticeSubscriber(this.viewModel, viewModel.context, 2));
    }
}
