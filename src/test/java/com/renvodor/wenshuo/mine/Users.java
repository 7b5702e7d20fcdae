package com.renvodor.wenshuo.mine;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.entity.LoginEntity;
import com.renvodor.wenshuo.entity.UserInfoEntity;
import com.renvodor.wenshuo.server.StubServer;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * What the mine, settings and message tests share: a user registered (or WeChat-logged in) through the
 * app's ApiService and kept as the app's login observers keep it, the server's view of that user, and
 * the shown view holding a text.
 */
public final class Users {
    private Users() {
    }

    /** Registers phone / 123456 and keeps the session as LoginObserver does. */
    public static LoginEntity phoneUser(StubServer server, String phone) throws Exception {
        ApiService api = api();
        api.sendCode(body("phone", phone, "scene", 1)).blockingFirst();
        LoginEntity user = api.getReg(body("name", phone, "phone", phone, "password", "123456",
                "sms_code", server.getSmsCode(phone, 1))).blockingFirst().getData();
        UserManager.saveUser(user);
        UserManager.setWeixin_login(false);
        return user;
    }

    /** Logs a WeChat account in and keeps the session as WechatLoginObserver does. */
    public static LoginEntity wechatUser(String openid) throws Exception {
        LoginEntity user = api().getWechatLogin(body("openid", openid, "nickname", "微信" + openid)).blockingFirst().getData();
        UserManager.saveUser(user);
        UserManager.setWeixin_login(true);
        return user;
    }

    /** The logged-in user's profile as the server has it. */
    public static UserInfoEntity profile() throws Exception {
        return api().getMemberInfo(body("uid", UserManager.getUId(), "sessKey", UserManager.getSessKey())).blockingFirst().getData();
    }

    public static ApiService api() {
        return RetrofitClient.getInstance().create(ApiService.class);
    }

    public static RequestBody body(Object... pairs) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        o.put("timestamp", System.currentTimeMillis() / 1000);
        return RequestBody.create(MediaType.parse("application/json"), o.toString());
    }

    /** The shown TextView under root whose text is exactly text, or null. */
    public static TextView text(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown view under root labelled text. */
    public static void click(View root, String text) {
        TextView v = text(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // A label inside a clickable row: the row takes the click.
        View target = v;
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }
}
