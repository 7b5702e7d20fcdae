/*
 * Sends the collect request for one course row when its bound command fires. It builds a signed
 * JSON body from the current user's uid and session key and the row's course id, posts it through
 * ApiService.getCollect, and hands the reply to CollectResultSubscriber, which reloads the owning
 * list when the reply is ok.
 */
package com.renvodor.wenshuo.viewmodel;

import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收藏课程按钮操作
 */
final class CollectCourseAction implements BindingAction {
    final CollectCourseItemViewModel viewModel;

    CollectCourseAction(CollectCourseItemViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void call() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            // The literals 2 for mode and 1 for type appear again in the sign string below, so a
            // change to one must be made in both places.
            jsonObject.put("mode", 2);
            jsonObject.put("type", 1);
            jsonObject.put("con_id", viewModel.courseData.getCourse_id());
            jsonObject.put("timestamp", System.currentTimeMillis() / 1000);
            // The sign input joins each field name with its value, in the same order as the body:
            // uid, sessKey, mode, type, con_id, timestamp.
            jsonObject.put("sign", MD5.SimpleEncrypt("uid" + UserManager.getUId() +
                    "sessKey" + UserManager.getSessKey() +
                    "mode" + 2 + "type" + 1 + "con_id" + viewModel.courseData.getCourse_id() +
                    "timestamp" + System.currentTimeMillis() / 1000));
        } catch (JSONException e) {
            // On a JSONException the request is still sent, carrying only the fields that were put
            // before the failure.
            e.printStackTrace();
        }
        // The call is bound to the row's context lifecycle, then passed through the RxUtils
        // scheduling and exception transformers before it is subscribed.
        RetrofitClient.getInstance().create(ApiService.class)
                .getCollect(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(viewModel.context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).subscribe(
                new CollectResultSubscriber(viewModel, viewModel.context));
    }
}
