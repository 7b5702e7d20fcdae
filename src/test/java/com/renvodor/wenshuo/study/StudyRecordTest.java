/*
 * Joins a learner to course 5, then opens DownloadManagerActivity with currentItem 0 in its bundle
 * extra. The test waits for the course's title, then checks the 学习中 status and the 全部1个 count. The
 * row is the title's parent view, and clicking it must open CourseDetailActivity with id 5.
 */
package com.renvodor.wenshuo.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.renvodor.wenshuo.ui.activity.DownloadManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Study records: the mine tab's DownloadAction opens DownloadManagerActivity on its first tab. */
public class StudyRecordTest extends AppTestBase {

    @Test
    public void joinedCourseAppearsInStudyRecords() throws Exception {
        Learners.joined("13915160002", 5);
        Bundle bundle = new Bundle();
        bundle.putInt("currentItem", 0);
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        waitFor(() -> text(activity.getWindow().getDecorView(), "初级会计实务串讲") != null);
        assertNotNull(text(activity.getWindow().getDecorView(), "学习中"));
        // 全部1个 counts one course, the one this new learner just joined.
        assertNotNull(text(activity.getWindow().getDecorView(), "全部1个"));

        // The row opens the course detail.
        ((View) text(activity.getWindow().getDecorView(), "初级会计实务串讲").getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getBundleExtra("bundle").getInt("id"));
    }
}
