/*
 * Backs the profile screen of the mine tab. loadUserInfo posts a signed JSON request, and
 * UserInfoSubscriber stores the reply in userInfo and writes the nickname, phone state, avatar and
 * login type straight into the ProfileBinding views. Each command wraps an action that either
 * opens another screen or first checks userInfo, as ChangePwdAction and OpenInfoAction do.
 * refreshData skips the load when no uid is stored.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;
import android.databinding.ObservableField;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingAction;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.databinding.ProfileBinding;
import com.renvodor.wenshuo.entity.UserInfoEntity;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfileViewModel extends BaseViewModel{
    /**
     * Empty until the first successful load. ChangePwdAction and OpenInfoAction read it, and
     * OpenInfoAction passes it on as a Serializable.
     */
    public ObservableField<UserInfoEntity> userInfo = new ObservableField<>();
    /**
     * The views of this screen. UserInfoSubscriber sets their content directly rather than through
     * binding expressions, so this must be the binding of the screen being shown.
     */
    ProfileBinding binding;
    public BindingCommand openInfoCommand = new BindingCommand(new OpenInfoAction(this));

    public BindingCommand messageCenterCommand = new BindingCommand(new MessageCenterAction(this));

    public BindingCommand downloadCommand = new BindingCommand(new DownloadAction(this));

    public BindingCommand questionHistoryCommand = new BindingCommand(new QuestionHistoryAction(this));

    public BindingCommand settingCommand = new BindingCommand(new SettingAction(this));

    public BindingCommand aboutCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public BindingCommand feedbackCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public BindingCommand shareCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    public BindingCommand cacheCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {

        }
    });

    /**
     * Goes to the password screen, or shows a bind-phone alert first for a weixin login without a
     * validated phone.
     */
    public BindingCommand changePwdCommand = new BindingCommand(new ChangePwdAction(this));

    /**
     * Opens the help page in the web view screen.
     */
    public BindingCommand helpCommand = new BindingCommand(new HelpAction(this));

    public BindingCommand myCollectCommand = new BindingCommand(new OpenMyCollectAction(this));

    public BindingCommand myOrderCommand = new BindingCommand(new OpenMyOrderAction(this));

    public BindingCommand myMessageCommand = new BindingCommand(new OpenMyMessageAction(this));

    public BindingCommand bindPhoneCommand = new BindingCommand(new OpenBindPhoneAction(this));
    public ProfileViewModel(@NonNull Context context, ProfileBinding binding) {
        super(context);
        this.binding = binding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * Called on every resume of the mine tab; the tab also exists while logged out, when there is
     * no profile to load.
     */
    public void refreshData(){
        if (!TextUtils.isEmpty(UserManager.getUId())) {
            // A null or empty uid counts as logged out, because TextUtils.isEmpty treats both
            // cases the same.
            loadUserInfo();
        }
    }

    public void loadUserInfo(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("uid", UserManager.getUId());
            jsonObject.put("sessKey", UserManager.getSessKey());
            jsonObject.put("timestamp", System.currentTimeMillis()/1000);
            // The sign input joins keys and values in JSON field order, uid, sessKey, timestamp,
            // with no separators.
            jsonObject.put("sign", MD5.SimpleEncrypt("uid"+UserManager.getUId()+"sessKey"+UserManager.getSessKey()+"timestamp"+System.currentTimeMillis()/1000));
        }catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is handled by UserInfoSubscriber, which updates userInfo and the views; a
        // failure shows the server message as a toast.
        RetrofitClient.getInstance().create(ApiService.class)
                .getMemberInfo(RequestBody.create(MediaType.parse("application/json"), jsonObject.toString()))
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new UserInfoSubscriber(this, context));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
