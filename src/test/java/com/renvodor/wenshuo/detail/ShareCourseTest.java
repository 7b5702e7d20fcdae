/*
 * Taps the share item in course 1's detail toolbar, reads the popup window recorded on the
 * application, and presses its send button. The started intent is a chooser wrapping an
 * ACTION_SEND intent whose text contains the course page path.
 */
package com.renvodor.wenshuo.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Share from the detail toolbar: the share board shows the course and hands its page to the system share. */
public class ShareCourseTest extends DetailTestBase {

    @Test
    public void toolbarShareHandsTheCoursePageToTheSystem() throws Exception {
        CourseDetailActivity detail = openDetail(1, "会计基础精讲班");
        detail.binding.toolbar.findViewById(R.id.share).performClick();
        // The share board is a popup window, so it is found through the application's shadow and
        // not through ShadowDialog.
        View board = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("会计基础精讲班", ((TextView) board.findViewById(R.id.share_title)).getText().toString());

        board.findViewById(R.id.share_send).performClick();

        Intent chooser = shadowOf(detail).getNextStartedActivity();
        // A chooser intent carries the actual send intent in its EXTRA_INTENT extra.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("/page/course/1.html"));
    }
}
