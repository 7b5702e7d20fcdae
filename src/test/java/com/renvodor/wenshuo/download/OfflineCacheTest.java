/*
 * Seeds course 9 with two lessons on disk, then opens DownloadManagerActivity with "currentItem" 1
 * in its bundle and waits for the course title to appear. It then checks the summary text and that
 * tapping the course row starts DownloadFinishActivity with the course name in its bundle.
 */
package com.renvodor.wenshuo.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.ui.activity.DownloadFinishActivity;
import com.renvodor.wenshuo.ui.activity.DownloadManagerActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The offline cache tab of DownloadManagerActivity, opened as the selection screen's "缓存管理" opens it. */
public class OfflineCacheTest extends AppTestBase {

    @Test
    public void offlineTabListsCachedCourse() throws Exception {
        CachedCourses.seed(9, "人力资源管理师三级", "第一讲", "第二讲");
        Bundle bundle = new Bundle();
        bundle.putInt("currentItem", 1);
        DownloadManagerActivity activity = Robolectric.buildActivity(DownloadManagerActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        View screen = activity.getWindow().getDecorView();
        waitFor(() -> text(screen, "人力资源管理师三级") != null);
        // The expected summary is built from the two seeded lessons' count and total size, so it
        // depends on what CachedCourses.seed writes as well as on the row's text format.
        assertNotNull(text(screen, "2课件\u30214.00KB"));

        // The course row opens its files.
        ((View) text(screen, "人力资源管理师三级").getParent().getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DownloadFinishActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("人力资源管理师三级", next.getBundleExtra("bundle").getString("name"));
    }
}
