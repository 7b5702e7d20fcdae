/*
 * Backs the settings screen. Four binding commands map to the about, feedback, logout and rate
 * actions. requestLogout sends the signed logout call, and LogoutObserver handles its reply.
 * onCreate and onDestroy add nothing beyond the base class.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class SettingsViewModel extends BaseViewModel {
    public BindingCommand aboutCommand = new BindingCommand<>(new SettingsAboutAction(this));
    public BindingCommand feedbackCommand = new BindingCommand<>(new SettingsFeedbackAction(this));
    public BindingCommand logoutCommand = new BindingCommand<>(new SettingsLogoutAction(this));
    public BindingCommand rateCommand = new BindingCommand<>(new SettingsRateAction(this));

    public SettingsViewModel(Context context) {
        super(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void requestLogout() {
        JSONObject params = new JSONObject();
        try {
            params.put("uid", UserManager.getUId());
            params.put("sessKey", UserManager.getSessKey());
            // Seconds, not milliseconds, as in the other signed requests here.
            long timestamp = System.currentTimeMillis() / 1000;
            params.put("timestamp", timestamp);
            // The signed string concatenates key names and values without separators; for example,
            // uid 7, sessKey "k" and timestamp 1000 give "uid7sessKeyktimestamp1000".
            StringBuilder sb = new StringBuilder();
            sb.append("uid");
            sb.append(UserManager.getUId());
            sb.append("sessKey");
            sb.append(UserManager.getSessKey());
            sb.append("timestamp");
            // The same timestamp as the one put in the JSON.
            sb.append(timestamp);
            params.put("sign", MD5.SimpleEncrypt(sb.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The body is the JSON text sent as application/json. It passes through RxUtils'
        // lifecycle, scheduler and exception transformers, in that order, before LogoutObserver
        // subscribes.
        RetrofitClient.getInstance().create(ApiService.class).getLoginOut(RequestBody.create(MediaType.parse("application/json"), params.toString())).compose(RxUtils.bindToLifecycle(this.context)).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).subscribe(new LogoutObserver(this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
