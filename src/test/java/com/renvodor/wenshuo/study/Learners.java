package com.renvodor.wenshuo.study;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.entity.CourseVideoEntity;
import com.renvodor.wenshuo.entity.LoginEntity;
import com.renvodor.wenshuo.server.StubServer;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import java.util.List;

/**
 * What the study and download tests start from: a learner registered and logged in (stored in
 * UserManager as the app's login does), who has joined a free course, all through the app's
 * ApiService; and finding views by their text.
 */
public final class Learners {

    private Learners() {
    }

    /** Registers phone, logs it in and joins the free course courseId (0 joins none). */
    public static void joined(StubServer server, String phone, int courseId) throws Exception {
        ApiService api = RetrofitClient.getInstance().create(ApiService.class);
        api.sendCode(body("phone", phone, "scene", 1)).blockingFirst();
        LoginEntity login = api.getReg(body("name", phone, "phone", phone, "password", "a123456",
                "sms_code", server.getSmsCode(phone, 1), "device_code", "")).blockingFirst().getData();
        UserManager.saveUser(login);
        if (courseId > 0) {
            api.getCreateOrder(body("uid", login.getId(), "sessKey", login.getSessKey(),
                    "course_id", courseId, "payment_channel", 2)).blockingFirst();
        }
    }

    /** The lessons of a course as the logged-in user sees them (/api/course/course_list). */
    public static List<CourseVideoEntity.DataBean> lessons(int courseId) throws Exception {
        return RetrofitClient.getInstance().create(ApiService.class).getCourseVideo(body("uid", UserManager.getUId(),
                "sessKey", UserManager.getSessKey(), "id", courseId)).blockingFirst().getData();
    }

    public static RequestBody body(Object... keysAndValues) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        o.put("timestamp", System.currentTimeMillis() / 1000);
        o.put("sign", "");
        return RequestBody.create(MediaType.parse("application/json"), o.toString());
    }

    /** The first view of the given class under root, or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first shown TextView under root whose text is text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
