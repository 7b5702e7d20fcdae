/*
 * Checks that a stale session is detected. The device saves a registered user, then the same
 * account signs in elsewhere through Accounts.login, which replaces the server session. Opening
 * MainActivity must then send the user to LoginActivity with a toast and clear the stored user id
 * to "".
 */
package com.renvodor.wenshuo.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.ui.activity.LoginActivity;
import com.renvodor.wenshuo.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class ForcedLogoutTest extends AppTestBase {

    @Test
    public void staleSessionSendsUserToLogin() throws Exception {
        // This device is signed in; then the same account signs in on another device.
        UserManager.saveUser(register("13911110004", "abc123"));
        Accounts.login("13911110004", "abc123");

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // peek leaves the intent in the queue, so the next line can still take it and check its
        // target.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals("您的账号已在其他设备登录，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", UserManager.getUId());
    }
}
