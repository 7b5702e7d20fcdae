/*
 * Stand-in for ShareUtil's LoginUtil (ShareUtil is served by no registry here). WeChat sign-in
 * needs WeChat and its servers, so this is a plain stand-in: it reports at once a sign-in of one
 * local WeChat account, with which the app goes on to its own server.
 */
package me.shaohui.shareutil;

import android.content.Context;

import me.shaohui.shareutil.login.LoginListener;
import me.shaohui.shareutil.login.LoginResult;
import me.shaohui.shareutil.login.result.BaseToken;
import me.shaohui.shareutil.login.result.BaseUser;

public class LoginUtil {

    public static void login(Context context, int platform, LoginListener listener) {
        listener.loginSuccess(new LoginResult(platform, new BaseToken("local_wechat_openid"), new BaseUser("微信用户", 0, "")));
    }
}
