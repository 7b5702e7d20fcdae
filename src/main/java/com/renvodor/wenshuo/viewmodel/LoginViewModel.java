/*
 * Holds the login screen's commands and sends both login requests. Password login and WeChat login
 * each build a JSON body with a device code, a seconds timestamp and an MD5 sign over those
 * values, then send it through the same Retrofit and RxJava chain. LoginObserver and
 * WechatLoginObserver handle the replies and finish the screen on success.
 */
package com.renvodor.wenshuo.viewmodel;

import android.content.Context;

import com.renvodor.wenshuo.base.BaseViewModel;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.binding.command.BindingCommand;
import com.renvodor.wenshuo.databinding.LoginBinding;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.utils.MD5;
import com.renvodor.wenshuo.utils.RxUtils;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

/**
 * 如果这个页面逻辑复杂，不想定义很多的方法监听事件、那么可以通过定义 BindingAction、BindingCommand 来解决
 */
public final class LoginViewModel extends BaseViewModel {
    LoginBinding binding;
    public BindingCommand findPwdCommand = new BindingCommand<>(new OpenFindPwdAction(this));
    /**
     * This command does nothing; the WeChat flow that ends in wechatLogin starts from
     * weixinLoginCommand.
     */
    public BindingCommand wechatLoginCommand = new BindingCommand<>(new EmptyAction(this));
    public BindingCommand registerCommand = new BindingCommand<>(new OpenRegisterAction(this));
    public BindingCommand weixinLoginCommand = new BindingCommand<>(new ShareLoginAction(this));
    /**
     * LoginAction calls login only with a checked phone and a 6 to 16 character password.
     */
    public BindingCommand loginCommand = new BindingCommand<>(new LoginAction(this));

    public LoginViewModel(Context context, LoginBinding binding) {
        super(context);
        this.binding = binding;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    public void login(String phone, String password){
        JSONObject object= new JSONObject();
        try {
            object.put("phone", phone);
            object.put("password", password);
            object.put("device_code", UserManager.getGetui_cid());
            // Seconds since the epoch; the same value is sent and signed.
            long timestamp = System.currentTimeMillis() / 1000;
            object.put("timestamp", timestamp);
            // The signed text joins each key and value in body order, e.g. phone p, password x,
            // device code d, timestamp 100 gives phoneppasswordxdevice_codedtimestamp100.
            object.put("sign", MD5.SimpleEncrypt("phone"+phone+"password"+password+"device_code"+UserManager.getGetui_cid()+"timestamp"+timestamp));
        }catch (Exception ex){
            ex.printStackTrace();
        }
        MediaType textType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(textType, object.toString());
        // Same transformer order as the home feed: lifecycle, schedulers, error mapping; the reply
        // goes to LoginObserver.
        RetrofitClient.getInstance().create(ApiService.class)
                .getLogin(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new LoginObserver(this, context));
    }

    // 微信登录数据提交
    public void wechatLogin(String openId , String nickname, int sex, String headImgUrl){
        JSONObject object= new JSONObject();
        try {
            object.put("openid", openId);
            object.put("nickname", nickname);
            object.put("sex", sex);
            object.put("imageUrl", headImgUrl);
            object.put("device_code", UserManager.getGetui_cid());
            long timestamp = System.currentTimeMillis() / 1000;
            object.put("timestamp", timestamp);
            // sex is an int and joins as its decimal digits, so sex 1 adds sex1 to the signed
            // text.
            object.put("sign", MD5.SimpleEncrypt("openid"+openId+"nickname"+nickname+"sex"+sex+"imageUrl"+headImgUrl+"device_code"+UserManager.getGetui_cid()+"timestamp"+timestamp));
        }catch (Exception ex){
            ex.printStackTrace();
        }
        MediaType textType = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(textType , object.toString());
        RetrofitClient.getInstance().create(ApiService.class)
                .getWechatLogin(body)
                .compose(RxUtils.bindToLifecycle(context))
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .subscribe(new WechatLoginObserver(this, context));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
