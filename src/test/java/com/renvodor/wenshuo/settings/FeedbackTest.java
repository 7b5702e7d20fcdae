/*
 * A phone user opens settings, goes to feedback, finds the phone prefilled, enters a title and
 * content and submits. After the thank-you dialog shows and its confirm button is tapped, the
 * feedback screen must be finishing. A new MainActivity then opens my messages from the mine tab,
 * and that list must hold exactly one message with the sent title and content.
 */
package com.renvodor.wenshuo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.ui.activity.FeedbackActivity;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.activity.MyMessageActivity;
import com.renvodor.wenshuo.ui.activity.SettingActivity;
import com.renvodor.wenshuo.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Feedback sent from the settings shows up under my messages on the mine tab. */
public class FeedbackTest extends AppTestBase {

    @Test
    public void sendFeedbackAndSeeItInMyMessages() throws Exception {
        phoneUser("13919190011");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.getWindow().getDecorView(), "意见反馈");
        Intent toFeedback = shadowOf(settings).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), toFeedback.getComponent().getClassName());

        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, toFeedback).setup().get();
        // The phone field is filled from the logged-in account before the user types anything.
        assertEquals("13919190011", feedback.binding.phoneEdit.getText().toString());
        feedback.binding.titleEdit.setText("视频卡顿");
        feedback.binding.contentEdit.setText("第三课播放时卡顿");
        click(feedback.getWindow().getDecorView(), "提交");
        // thanks() is called again for the click because the wait does not keep the dialog it
        // found.
        waitFor(() -> thanks() != null);
        click(thanks().getWindow().getDecorView(), "好的");
        assertTrue(feedback.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rb_mine).performClick();
        MineFragment mine = (MineFragment) main.viewModel.fragments[4];
        waitFor(() -> text(mine.binding.getRoot(), "我的留言") != null);
        click(mine.binding.getRoot(), "我的留言");
        Intent toMessages = shadowOf(main).getNextStartedActivity();
        assertEquals(MyMessageActivity.class.getName(), toMessages.getComponent().getClassName());

        MyMessageActivity messages = Robolectric.buildActivity(MyMessageActivity.class, toMessages).setup().get();
        waitFor(() -> text(messages.binding.recyclerView, "第三课播放时卡顿") != null);
        // The count is exact, so any other message for this account would fail the test.
        assertEquals(1, messages.viewModel.messages.size());
        assertEquals("视频卡顿", messages.viewModel.messages.get(0).message.getTitle());
    }

    /** The shown thank-you alert. */
    private static Dialog thanks() {
        // Looks through every dialog shown so far for one still showing with the thank-you text.
        // It returns null while there is none, which keeps the wait going.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && text(dialog.getWindow().getDecorView(), "已成功提交，感谢你的宝贵意见") != null) {
                return dialog;
            }
        }
        return null;
    }
}
