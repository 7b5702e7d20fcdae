package com.renvodor.wenshuo.account;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvodor.wenshuo.entity.LoginEntity;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.server.StubServer;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;

import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * What the account tests share: accounts made or signed in "on another device" (straight through the
 * app's ApiService), and a click on a screen's labelled button.
 */
final class Accounts {

    /** Registers phone/password with the code the server issues, as another device would. */
    static LoginEntity register(StubServer server, String phone, String password) throws Exception {
        ApiService api = RetrofitClient.getInstance().create(ApiService.class);
        api.sendCode(body("phone", phone, "scene", 1)).blockingFirst();
        String code = server.getSmsCode(phone, 1);
        BaseResponse<LoginEntity> r = api.getReg(body("name", phone, "phone", phone, "password", password, "sms_code", code)).blockingFirst();
        return r.getData();
    }

    /** Logs phone/password in, as another device would; the server replaces the account's session. */
    static LoginEntity login(String phone, String password) throws Exception {
        ApiService api = RetrofitClient.getInstance().create(ApiService.class);
        return api.getLogin(body("phone", phone, "password", password)).blockingFirst().getData();
    }

    /** Clicks the view of the activity whose text is exactly this label. */
    static void click(Activity activity, String label) {
        View v = find(activity.getWindow().getDecorView(), label);
        if (v == null) {
            throw new AssertionError("no view labelled " + label);
        }
        v.performClick();
    }

    private static View find(View v, String label) {
        if (v instanceof TextView && label.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static RequestBody body(Object... pairs) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        o.put("timestamp", System.currentTimeMillis() / 1000);
        return RequestBody.create(MediaType.parse("application/json"), o.toString());
    }
}
