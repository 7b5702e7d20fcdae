/*
 * Logs a WeChat account in without a phone, opens the mine tab and taps change password. That
 * raises a dialog whose bind option must start BindPhoneActivity. There the test enters a new
 * number, asks for a code, reads it back from the test server for that phone with argument 2,
 * submits, and waits for the screen to finish. Success means both the stored session phone and the
 * server profile's phone_valid changed.
 */
package com.renvodor.wenshuo.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.ui.activity.BindPhoneActivity;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A WeChat user without a phone is sent to bind one before changing the password, and binds it. */
public class BindPhoneTest extends AppTestBase {

    @Test
    public void bindPhone() throws Exception {
        Users.wechatUser("openid-18-bind");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        // The cast relies on index 4 of the main view model's fragments being the mine tab.
        MineFragment mine = (MineFragment) main.viewModel.fragments[4];
        waitFor(() -> mine.viewModel.userInfo.get() != null);
        click(mine.binding.getRoot(), "修改密码");
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "去绑定");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BindPhoneActivity.class.getName(), next.getComponent().getClassName());

        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next).setup().get();
        bind.binding.etPhone.setText("13918180041");
        click(bind.getWindow().getDecorView(), "获取验证码");
        // The code is read only once the server has one for this phone, since reading it earlier
        // gives null.
        waitFor(() -> server.getSmsCode("13918180041", 2) != null);
        bind.binding.etSmsCode.setText(server.getSmsCode("13918180041", 2));
        click(bind.getWindow().getDecorView(), "绑定");
        waitFor(bind::isFinishing);
        assertEquals("13918180041", UserManager.getPhone());
        assertEquals(1, Users.profile().getPhone_valid());
    }
}
