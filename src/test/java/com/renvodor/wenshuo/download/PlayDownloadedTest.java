/*
 * Seeds two files for course 14, opens that course's file list and taps the first row's second
 * child, which must start DownloadVideoActivity. The player inside is found as a VideoView, and
 * its shadow reports the file URI and the started state. Tapping the second entry in the player's
 * own list must swap the URI. After a duration and a seek are set, pausing the activity must store
 * progress on the second lesson only.
 */
package com.renvodor.wenshuo.download;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.study.Learners;
import com.renvodor.wenshuo.ui.activity.DownloadFinishActivity;
import com.renvodor.wenshuo.ui.activity.DownloadVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;

/** Playing downloaded files in DownloadVideoActivity, opened from a course's files. */
public class PlayDownloadedTest extends AppTestBase {

    @Test
    public void playsLocalFileSwitchesAndSavesProgress() throws Exception {
        phoneUser("13915160004");
        File folder = CachedCourses.seed(14, "日语五十音", "五十音一", "五十音二");
        Bundle bundle = new Bundle();
        bundle.putString("name", "日语五十音");
        DownloadFinishActivity files = Robolectric.buildActivity(DownloadFinishActivity.class,
                new Intent().putExtra("bundle", bundle)).setup().get();
        waitFor(() -> files.binding.recyclerView.getChildCount() == 2);
        ((ViewGroup) files.binding.recyclerView.getChildAt(0)).getChildAt(1).performClick();
        Intent next = shadowOf(files).getNextStartedActivity();
        assertEquals(DownloadVideoActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<DownloadVideoActivity> controller = Robolectric.buildActivity(DownloadVideoActivity.class, next).setup();
        // Learners.find digs the VideoView out of the player view so that Robolectric's shadow can
        // report its URI and state.
        ShadowVideoView player = shadowOf(Learners.find(controller.get().ijkVideoView, VideoView.class));
        assertEquals("file://" + new File(folder, "五十音一.mp4").getAbsolutePath(), player.getVideoURIString());
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // The list below the player switches to the other file.
        RecyclerView list = controller.get().binding.recyclerView;
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        assertEquals("file://" + new File(folder, "五十音二.mp4").getAbsolutePath(), player.getVideoURIString());

        // Worked example: a seek to 50000 out of a 200000 duration is a quarter, so the expected
        // progress is 25 and total_points is 200000.
        player.setDuration(200000);
        controller.get().ijkVideoView.seekTo(50000);
        // The wait below looks for the saved progress only after this pause.
        controller.pause();
        waitFor(() -> Learners.lessons(14).get(1).getProgress() == 25);
        assertEquals(200000, Learners.lessons(14).get(1).getTotal_points());
        // The first lesson was played before the switch but must keep a progress of 0.
        assertEquals(0.0, Learners.lessons(14).get(0).getProgress(), 0);
    }
}
