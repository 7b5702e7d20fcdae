package com.renvodor.wenshuo.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.entity.LoginEntity;
import com.renvodor.wenshuo.http.BaseResponse;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Course detail, favourite, consult and buying jobs: a fresh user logged in as the app keeps it, and the detail screen. */
public abstract class DetailTestBase extends AppTestBase {

    /** Each test starts logged out: the app keeps the login in a preferences singleton that outlives a test. */
    @Before
    public void logOut() {
        UserManager.clearUser();
    }

    /** Registers a new user through the app's API and keeps the login as the app does after registering. */
    protected static void registerAndLogin(String phone) {
        ApiService api = RetrofitClient.getInstance().create(ApiService.class);
        api.sendCode(json("{\"phone\":\"" + phone + "\",\"scene\":1}")).blockingFirst();
        String code = server.getSmsCode(phone, 1);
        BaseResponse<LoginEntity> reg = api.getReg(json("{\"name\":\"" + phone + "\",\"phone\":\"" + phone
                + "\",\"password\":\"123456\",\"sms_code\":\"" + code + "\",\"device_code\":\"\"}")).blockingFirst();
        UserManager.saveUser(reg.getData());
    }

    /** Opens the course detail as the course lists do and waits until its tabs are set up. */
    protected static CourseDetailActivity openDetail(int id, String title) throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putString("title", title);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("bundle", bundle);
        final CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.binding.viewPager.getAdapter() != null);
        return activity;
    }

    /** The shown TextView whose text is exactly the given text, or null. */
    protected static TextView text(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list (its direct child) that shows the given text, or null. */
    protected static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static RequestBody json(String body) {
        return RequestBody.create(MediaType.parse("application/json"), body);
    }
}
