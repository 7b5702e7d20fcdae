/*
 * Tests registration, starting with each user signed out. The main test asks for a code, reads the
 * issued code from the stub server and registers with it. The register screen must then start
 * MainActivity and finish, and the main screen it starts shows the signed-in state. A too-short
 * password is rejected on the client without any request.
 */
package com.renvodor.wenshuo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.activity.RegisterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class RegisterTest extends AppTestBase {

    @Before
    public void loggedOut() {
        UserManager.clearUser();
    }

    @Test
    public void registerWithIssuedCodeOpensMainLoggedIn() throws Exception {
        String phone = "13911110001";
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.binding.etPhone.setText(phone);
        activity.binding.tvSendCode.performClick();
        // Both conditions are needed: the server has issued the code and the screen has handled
        // the reply.
        waitFor(() -> server.getSmsCode(phone, 1) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The countdown runs on the button; the loading dialog's animation thread (SystemClock.sleep) drives
        // Robolectric's clock, so the countdown may already have ended.
        assertTrue(activity.binding.tvSendCode.getText().toString().matches("\\d+秒后重新发送|没收到？重新发送"));

        activity.binding.etCode.setText(server.getSmsCode(phone, 1));
        activity.binding.etPassword.setText("abc123");
        click(activity.getWindow().getDecorView(), "注册");
        // Registration is asynchronous, so the test waits until a screen has been started before
        // taking its intent.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // Built from the intent that was started, so MainActivity sees the same extras the
        // register screen sent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The mine button shown and the tab text hidden is the layout MainActivity shows for a
        // stored user.
        assertEquals(View.VISIBLE, main.binding.mineButton.getVisibility());
        assertEquals(View.GONE, main.binding.tabText.getVisibility());
        assertEquals(phone, UserManager.getPhone());
    }

    @Test
    public void shortPasswordShowsToastAndSendsNothing() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        activity.binding.etPhone.setText("13911110009");
        activity.binding.etCode.setText("123456");
        // Three characters, which the screen's own check rejects before sending anything.
        activity.binding.etPassword.setText("abc");
        click(activity.getWindow().getDecorView(), "注册");
        assertEquals("密码格式错误", ShadowToast.getTextOfLatestToast());
        // Every request opens the loading dialog as it starts.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
