/*
 * Logs a phone user in, reaches ChangePwdActivity from the mine tab, replaces 123456 with 654321
 * and waits for that screen to finish. The stored user is then cleared, and a fresh LoginActivity
 * signs in with the new password. Its finishing and the stored phone show that the server took the
 * new password.
 */
package com.renvodor.wenshuo.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.ui.activity.ChangePwdActivity;
import com.renvodor.wenshuo.ui.activity.LoginActivity;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The password changed from the mine tab is the one the next login takes. */
public class ChangePasswordTest extends AppTestBase {

    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        phoneUser("13918180031");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        MineFragment mine = (MineFragment) main.viewModel.fragments[4];
        // The tap on the menu entry comes only after the user info has loaded.
        waitFor(() -> mine.viewModel.userInfo.get() != null);
        click(mine.binding.getRoot(), "修改密码");
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ChangePwdActivity.class.getName(), next.getComponent().getClassName());

        ChangePwdActivity change = Robolectric.buildActivity(ChangePwdActivity.class, next).setup().get();
        change.binding.etOldPassword.setText("123456");
        change.binding.etNewPassword.setText("654321");
        click(change.getWindow().getDecorView(), "确认修改");
        waitFor(change::isFinishing);

        // Clearing the user makes the login start with no session, so the phone read at the end
        // can only come from this login.
        UserManager.clearUser();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.binding.phoneEdit.setText("13918180031");
        login.binding.passwordEdit.setText("654321");
        click(login.getWindow().getDecorView(), "登录");
        waitFor(login::isFinishing);
        assertEquals("13918180031", UserManager.getPhone());
    }
}
