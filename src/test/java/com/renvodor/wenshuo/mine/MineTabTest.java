/*
 * Logs a phone user in, switches MainActivity to the mine tab and waits for the nickname, which
 * for this account equals the phone number. It then checks the login-type and bound labels, taps
 * the avatar, and expects MyInfoActivity with the same user info serialized in its bundle.
 */
package com.renvodor.wenshuo.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.entity.UserInfoEntity;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.activity.MyInfoActivity;
import com.renvodor.wenshuo.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The mine tab shows the logged-in user and opens the profile with it. */
public class MineTabTest extends AppTestBase {

    @Test
    public void mineShowsTheUser() throws Exception {
        phoneUser("13918180001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        MineFragment mine = (MineFragment) main.viewModel.fragments[4];

        waitFor(() -> "13918180001".equals(mine.binding.nickText.getText().toString()));
        assertEquals("使用手机号登录", mine.binding.loginTypeText.getText().toString());
        assertEquals("已绑定", mine.binding.isBindText.getText().toString());

        mine.binding.avatarImage.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(MyInfoActivity.class.getName(), next.getComponent().getClassName());
        // The nickname is read from the entity inside the started intent, so it must match the one
        // the tab showed.
        assertEquals("13918180001", ((UserInfoEntity) next.getBundleExtra("bundle").getSerializable("userInfo")).getNickname());
    }
}
