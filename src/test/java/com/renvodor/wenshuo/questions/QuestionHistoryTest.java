/*
 * Logs a phone user in, opens the mine tab and taps the question-history entry once its text
 * appears. The started CustomWebViewActivity must get a fixed page address with the user's id and
 * session key as query parameters.
 */
package com.renvodor.wenshuo.questions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.entity.LoginEntity;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class QuestionHistoryTest extends AppTestBase {

    @Test
    public void historyOpensTheUsersHistoryPage() throws Exception {
        LoginEntity user = phoneUser("13917170002");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_mine).performClick();
        final MineFragment fragment = (MineFragment) activity.viewModel.fragments[4];
        // The entry is clicked only after its text is present in the fragment's view.
        waitFor(() -> text(fragment.binding.getRoot(), "做题记录") != null);

        click(fragment.binding.getRoot(), "做题记录");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), next.getComponent().getClassName());
        // Both query values come from this login's result, so a new session gives a different
        // expected URL.
        assertEquals("https://share.learning.example/question/history.html?uid=" + user.getId() + "&sessKey=" + user.getSessKey(),
                next.getBundleExtra("bundle").getString("url"));
    }
}
