/*
 * Runs the message centre against the test server for a newly registered phone user. Each test
 * waits until the privacy notice's row is on screen, then acts on a row through its swipe-menu
 * children: child 0 is the content and child 1 is the delete button. It checks both what the
 * screen shows and what notices() reads back from the server. A status of 1 means read and 0 means
 * unread.
 */
package com.renvodor.wenshuo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.entity.MessageCenterEntity;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.activity.MessageCenterActivity;
import com.renvodor.wenshuo.ui.fragment.MineFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The message centre: every new user has three unread notices. */
public class MessageCenterTest extends AppTestBase {

    /**
     * The privacy notice's text. Every test uses its row as the anchor, because the list counts as
     * loaded once this text is found.
     */
    private static final String PRIVACY = "请阅读最新的隐私协议。";

    /**
     * Logs in a new user by phone and builds the centre with setup(), which takes it to resumed.
     * It returns only once the privacy row exists, so callers can look up rows straight away.
     */
    private static MessageCenterActivity open(String phone) throws Exception {
        phoneUser(phone);
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        waitFor(() -> text(center.binding.recyclerView, PRIVACY) != null);
        return center;
    }

    /** The row (a swipe menu: content, then the delete button) showing the message. */
    private static ViewGroup row(MessageCenterActivity center, String message) {
        return (ViewGroup) row(center.binding.recyclerView, message);
    }

    /**
     * Asks the server directly for page 1 of the current user's notices, so the assertions see the
     * stored status rather than the screen. blockingFirst waits for the first response.
     */
    private static List<MessageCenterEntity.DataBean> notices() throws Exception {
        return api().getMessageCenter(body("uid", UserManager.getUId(), "sessKey", UserManager.getSessKey(), "page", 1))
                .blockingFirst().getData();
    }

    @Test
    public void openUnreadNoticeMarksItRead() throws Exception {
        phoneUser("13919190021");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Opens the mine tab. fragments[4] is the mine page in the five-page array the main screen
        // keeps.
        main.findViewById(R.id.rb_mine).performClick();
        MineFragment mine = (MineFragment) main.viewModel.fragments[4];
        ArrayList<View> bell = new ArrayList<>();
        // The bell is found by its content description 消息中心, so the test does not depend on its
        // view id.
        mine.binding.getRoot().findViewsWithText(bell, "消息中心", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        bell.get(0).performClick();
        Intent toCenter = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterActivity.class.getName(), toCenter.getComponent().getClassName());
        // The centre is built from the very intent the bell started, so it opens with exactly what
        // the mine tab passed.
        MessageCenterActivity center = Robolectric.buildActivity(MessageCenterActivity.class, toCenter).setup().get();
        waitFor(() -> text(center.binding.recyclerView, PRIVACY) != null);
        assertEquals(View.VISIBLE, unreadMark(row(center, PRIVACY)));

        // Clicking the row's content both marks the notice read and opens its page. The unread
        // mark is waited for rather than asserted at once.
        row(center, PRIVACY).getChildAt(0).performClick();
        waitFor(() -> unreadMark(row(center, PRIVACY)) == View.GONE);
        Intent page = shadowOf(center).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getBundleExtra("bundle").getString("url").endsWith("/page/privacy_agreement.html"));
        // After clicking the privacy row, only notice 0 has changed to 1 (read); notice 1 is still
        // 0 (unread).
        assertEquals(1, notices().get(0).getStatus());
        assertEquals(0, notices().get(1).getStatus());
    }

    @Test
    public void deleteNotice() throws Exception {
        MessageCenterActivity center = open("13919190022");
        // Child 1 of the swipe row is the delete button. Clicking it works without swiping the row
        // open first.
        row(center, PRIVACY).getChildAt(1).performClick();
        waitFor(() -> text(center.binding.recyclerView, PRIVACY) == null);
        // Three notices minus the deleted one leaves 2, both in the view model's items and on the
        // server.
        assertEquals(2, center.viewModel.items.size());
        assertEquals(2, notices().size());
    }

    @Test
    public void readAll() throws Exception {
        MessageCenterActivity center = open("13919190023");
        // 全部已读 marks every notice read. The loop below checks every notice on the server, not only
        // the two rows waited for.
        click(center.getWindow().getDecorView(), "全部已读");
        waitFor(() -> unreadMark(row(center, PRIVACY)) == View.GONE
                && unreadMark(row(center, "欢迎加入示例学堂，祝你学习愉快！")) == View.GONE);
        for (MessageCenterEntity.DataBean notice : notices()) {
            assertEquals(1, notice.getStatus());
        }
    }

    /** The visibility of the row's unread mark (the small view over the cover). */
    private static int unreadMark(ViewGroup row) {
        // Row child 0 is the content, its child 0 is the cover, and the cover's child 1 is the
        // unread mark. Any change to the item layout's nesting breaks this path.
        ViewGroup cover = (ViewGroup) ((ViewGroup) row.getChildAt(0)).getChildAt(0);
        return cover.getChildAt(1).getVisibility();
    }
}
