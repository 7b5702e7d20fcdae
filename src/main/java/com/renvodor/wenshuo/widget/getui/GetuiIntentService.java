package com.renvodor.wenshuo.widget.getui;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.renvodor.wenshuo.base.UserManager;

/**
 * Receives the push client id and keeps it; login, register and WeChat login send it as
 * device_code.
 */
public class GetuiIntentService extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // It is kept in UserManager for the later login, register and WeChat login requests.
        UserManager.setGetui_cid(clientid);
    }
}
