package com.renvodor.wenshuo.detail;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** A course with a notice shows it on its detail; the notice's button closes the screen. */
public class CourseNoticeTest extends DetailTestBase {

    @Test
    public void noticeButtonClosesTheDetail() throws Exception {
        CourseDetailActivity detail = openDetail(11, "教师资格面试(调整中)");
        // Course 11 has a notice, shown as a dialog as soon as the detail opens, so the latest
        // dialog is that notice.
        View notice = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(text(notice, "本课程正在更新内容，暂停报名。"));

        text(notice, "我知道了").performClick();

        // The button calls finish(), which the test sees as isFinishing(); Robolectric does not
        // destroy the activity on its own.
        assertTrue(detail.isFinishing());
    }
}
