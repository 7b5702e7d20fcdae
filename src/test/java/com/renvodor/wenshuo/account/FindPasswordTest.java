/*
 * Tests password recovery, starting with each user signed out. The main test registers an account
 * and requests a code on the first screen. It reads the code from the stub server and passes the
 * intent that screen started to the second screen. It then sets a new password and signs in with
 * it. The other two tests check that each screen rejects bad input with a toast before any request
 * is made.
 */
package com.renvodor.wenshuo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.entity.LoginEntity;
import com.renvodor.wenshuo.ui.activity.FindPwdActivity;
import com.renvodor.wenshuo.ui.activity.FindPwdNextActivity;
import com.renvodor.wenshuo.ui.activity.LoginActivity;
import com.renvodor.wenshuo.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashSet;

public class FindPasswordTest extends AppTestBase {

    @Before
    public void loggedOut() {
        // Clears any user left by an earlier test, so the sign-in at the end is the only thing
        // that can set a user id.
        UserManager.clearUser();
    }

    @Test
    public void resetThenLoginWithNewPassword() throws Exception {
        String phone = "13911110003";
        // The returned account's id is what the final assertion compares against.
        LoginEntity account = register(phone, "old123");
        FindPwdActivity first = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        first.binding.phoneEdit.setText(phone);
        first.binding.sendCodeButton.performClick();
        waitFor(() -> server.getSmsCode(phone, 3) != null && "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // The code is read with the same server lookup that the wait above polled, so it is the
        // code just issued for this phone.
        first.binding.codeEdit.setText(server.getSmsCode(phone, 3));
        click(first.getWindow().getDecorView(), "下一步");
        Intent nextStep = shadowOf(first).getNextStartedActivity();
        assertEquals(FindPwdNextActivity.class.getName(), nextStep.getComponent().getClassName());

        // Built from the intent the first screen really started, so the second screen gets
        // whatever extras the first one put in.
        FindPwdNextActivity second = Robolectric.buildActivity(FindPwdNextActivity.class, nextStep).setup().get();
        second.binding.passwordEdit.setText("new456");
        second.binding.confirmPasswordEdit.setText("new456");
        click(second.getWindow().getDecorView(), "确定");
        waitFor(second::isFinishing);
        assertEquals("密码已重置，请重新登录", ShadowToast.getTextOfLatestToast());
        // Main and Login are started together, Login on top.
        Intent a = shadowOf(second).getNextStartedActivity();
        Intent b = shadowOf(second).getNextStartedActivity();
        // Compared as sets because the test checks which two screens were started, not their
        // order.
        assertEquals(new HashSet<>(Arrays.asList(MainActivity.class.getName(), LoginActivity.class.getName())),
                new HashSet<>(Arrays.asList(a.getComponent().getClassName(), b.getComponent().getClassName())));

        // Opened on its own, without either started intent, to check the new password against the
        // server.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.phoneEdit.setText(phone);
        login.binding.passwordEdit.setText("new456");
        click(login.getWindow().getDecorView(), "登录");
        waitFor(login::isFinishing);
        // The same id as the registered account shows that the new password signed into the
        // account that was reset.
        assertEquals(account.getId(), UserManager.getUId());
    }

    @Test
    public void emptyCodeShowsToastAndSendsNothing() {
        FindPwdActivity activity = Robolectric.buildActivity(FindPwdActivity.class).setup().get();
        activity.binding.phoneEdit.setText("13911110003");
        click(activity.getWindow().getDecorView(), "下一步");
        assertEquals("请输入短信验证码", ShadowToast.getTextOfLatestToast());
        // No next screen was started, so the empty code stopped the flow on the client.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void differingPasswordsShowToastAndSendNothing() {
        Bundle bundle = new Bundle();
        bundle.putString("phone", "13911110003");
        bundle.putString("code", "123456");
        // Builds by hand the "bundle" extra carrying phone and code, so the second screen can be
        // tested without going through the first.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FindPwdNextActivity.class).putExtra("bundle", bundle);
        FindPwdNextActivity activity = Robolectric.buildActivity(FindPwdNextActivity.class, intent).setup().get();
        activity.binding.passwordEdit.setText("abc123");
        activity.binding.confirmPasswordEdit.setText("abc124");
        click(activity.getWindow().getDecorView(), "确定");
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        // No dialog means the mismatch was caught before any request was started.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
