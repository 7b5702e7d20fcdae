/*
 * Checks that the WeChat button signs in as the stub server's WeChat user, stores the name and
 * marks the session as a WeChat login.
 */
package com.renvodor.wenshuo.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.ui.activity.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class WechatLoginTest extends AppTestBase {

    @Before
    public void loggedOut() {
        UserManager.clearUser();
    }

    @Test
    public void wechatButtonLogsIn() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(activity.getWindow().getDecorView(), "微信登录");
        waitFor(activity::isFinishing);
        assertFalse(UserManager.getUId().isEmpty());
        assertEquals("微信用户", UserManager.getName());
        assertTrue(UserManager.getWeixin_login());
    }
}
