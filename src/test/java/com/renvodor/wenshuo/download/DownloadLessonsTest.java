/*
 * Runs the lesson-selection screen for course 16 with a learner who has joined it and with
 * downloads off WiFi allowed. The test ticks the first and third of its three rows, commits, and
 * then builds the DownloadActivity from the intent the selection screen started. It waits until
 * both chosen lessons' database rows reach item status 1, then checks the video file on disk, the
 * server's cache log and the course-level video flag. Last, it resumes the selection screen and
 * expects exactly the two chosen rows, not the middle one, to carry the cached label.
 */
package com.renvodor.wenshuo.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.dao.DBManager;
import com.renvodor.wenshuo.dao.entity.DownList;
import com.renvodor.wenshuo.study.Learners;
import com.renvodor.wenshuo.ui.activity.DownloadActivity;
import com.renvodor.wenshuo.ui.activity.SelectDownloadActivity;
import com.renvodor.wenshuo.utils.PathUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/**
 * Choosing lessons to download and downloading them: SelectDownloadActivity opened as the course
 * detail's download button opens it (bundle id, title), then DownloadActivity.
 */
public class DownloadLessonsTest extends AppTestBase {

    /**
     * Counts the list's attached child views in which text finds the given string, so only rows
     * that are currently laid out can add to the count.
     */
    private static int count(RecyclerView list, String text) {
        int n = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void twoSelectedLessonsDownloadAndShowAsCached() throws Exception {
        Learners.joined("13915160003", 16);
        UserManager.setAllow_nowifidownload(true);
        CachedCourses.trustTestServer();
        Bundle bundle = new Bundle();
        bundle.putInt("id", 16);
        bundle.putString("title", "Python 零基础");
        ActivityController<SelectDownloadActivity> select = Robolectric.buildActivity(SelectDownloadActivity.class,
                new Intent().putExtra("bundle", bundle)).setup();
        RecyclerView list = select.get().binding.recycler;
        // The clicks below pick rows by child position, so all three rows must be attached first.
        // The later checks expect rows 0 and 2 to be lessons 1601 and 1603.
        waitFor(() -> list.getChildCount() == 3);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) list.getChildAt(2)).getChildAt(0).performClick();
        // Commit has to come after both ticks, since the intent it starts carries the selection.
        select.get().binding.commitText.performClick();

        Intent next = shadowOf(select.get()).getNextStartedActivity();
        assertEquals(DownloadActivity.class.getName(), next.getComponent().getClassName());
        Robolectric.buildActivity(DownloadActivity.class, next).setup();
        // Files and logs are checked only after both rows reach status 1. The unticked middle
        // lesson is never queried.
        waitFor(() -> DBManager.getInstance().queryDownListByVidAndItemId(16, 1601).getItemStatus() == 1
                && DBManager.getInstance().queryDownListByVidAndItemId(16, 1603).getItemStatus() == 1);
        for (int lesson : new int[]{1601, 1603}) {
            DownList row = DBManager.getInstance().queryDownListByVidAndItemId(16, lesson);
            // The path is the video cache path joined directly with the course title, then the
            // row's item name plus ".mp4". A length above zero means bytes were written.
            assertTrue(new File(PathUtil.getVideoCachePath() + "Python 零基础", row.getItemName() + ".mp4").length() > 0);
            // Each finished download is logged with the lesson as video_id and the course as course_id.
            assertEquals(1, server.getCacheLogs().stream().filter(l -> l.get("uid").getAsString().equals(UserManager.getUId())
                    && l.get("video_id").getAsInt() == lesson && l.get("course_id").getAsInt() == 16).count());
        }
        assertTrue(DBManager.getInstance().isHasVideoByVid(16));

        // Back on the selection screen, the two lessons show as cached.
        select.pause().resume();
        waitFor(() -> count(list, "已缓存") == 2);
        // The middle row was never ticked, so it must not carry the label.
        assertEquals(null, text(list.getChildAt(1), "已缓存"));
    }
}
