/*
 * Tests the phone-and-password sign-in screen, starting with each user signed out. A successful
 * sign-in stores the user and closes the screen. A server-side rejection leaves the screen open
 * and no user stored. A malformed phone number is rejected on the client without any request.
 */
package com.renvodor.wenshuo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.entity.LoginEntity;
import com.renvodor.wenshuo.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginTest extends AppTestBase {

    @Before
    public void loggedOut() {
        UserManager.clearUser();
    }

    @Test
    public void loginSavesUserAndCloses() throws Exception {
        // Registered first so that the sign-in below has an account to match on the server.
        LoginEntity account = register("13911110002", "abc123");
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.phoneEdit.setText("13911110002");
        activity.binding.passwordEdit.setText("abc123");
        click(activity.getWindow().getDecorView(), "登录");
        waitFor(activity::isFinishing);
        assertEquals(account.getId(), UserManager.getUId());
        assertEquals("13911110002", UserManager.getPhone());
        // A phone sign-in leaves the WeChat flag false; WechatLoginTest checks the opposite case.
        assertFalse(UserManager.getWeixin_login());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.phoneEdit.setText("13800000000");
        activity.binding.passwordEdit.setText("wrong123");
        click(activity.getWindow().getDecorView(), "登录");
        // The toast text comes from the server's reply, so the wait lasts until the response has
        // been handled.
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        // The @Before cleared the user, so an empty id shows the failed sign-in stored nothing.
        assertEquals("", UserManager.getUId());
    }

    @Test
    public void malformedPhoneShowsToastAndSendsNothing() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Seven digits, rejected by the screen's own check before any request.
        activity.binding.phoneEdit.setText("1380000");
        activity.binding.passwordEdit.setText("abc123");
        click(activity.getWindow().getDecorView(), "登录");
        assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());
        // No dialog is shown, so no request was started.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
