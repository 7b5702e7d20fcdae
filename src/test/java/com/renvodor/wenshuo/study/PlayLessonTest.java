/*
 * Opens CourseVideoActivity with the extras the catalogue passes: posi, title and list inside a
 * bundle extra. It checks playback through Robolectric's ShadowVideoView, whose VideoView is found
 * under ijkVideoView. With autoplay and no-Wi-Fi play allowed, the joined learner's lesson starts
 * playing. Seeking and then pausing stores progress, which the test polls from the server through
 * Learners.lessons and checks against server.getPlayLogs(). With autoplay off, no video URI is
 * ever set.
 */
package com.renvodor.wenshuo.study;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.entity.CourseVideoEntity;
import com.renvodor.wenshuo.ui.activity.CourseVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/** Playing a lesson online (CourseVideoActivity), opened as the course catalogue opens it. */
public class PlayLessonTest extends AppTestBase {

    private static ActivityController<CourseVideoActivity> open(List<CourseVideoEntity.DataBean> lessons, int posi) {
        Bundle bundle = new Bundle();
        bundle.putInt("posi", posi);
        bundle.putString("title", "会计入门公开课");
        // The lessons are copied into an ArrayList so the extra is Serializable, whatever List
        // type the server response used.
        bundle.putSerializable("list", (Serializable) new ArrayList<>(lessons));
        return Robolectric.buildActivity(CourseVideoActivity.class,
                new Intent().putExtra("bundle", bundle)).setup();
    }

    @Test
    public void joinedLessonPlaysAndPausingSavesProgress() throws Exception {
        Learners.joined("13915160001", 2);
        // Both settings are set so the lesson starts here. withoutAutoplayNothingStarts turns only
        // autoplay off.
        UserManager.setAllow_autoplay(true);
        UserManager.setAllow_nowifiplay(true);
        List<CourseVideoEntity.DataBean> lessons = Learners.lessons(2);
        ActivityController<CourseVideoActivity> controller = open(lessons, 1);
        VideoView video = Learners.find(controller.get().ijkVideoView, VideoView.class);
        ShadowVideoView player = shadowOf(video);
        assertEquals(lessons.get(1).getResource_url(), player.getVideoURIString());
        // The shadow records start() as the START state instead of playing anything.
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // The lesson is 400 s long; the learner watches to 100 s, then leaves the screen.
        player.setDuration(400000);
        // Seeking to 100000 ms of a 400000 ms lesson gives 100000 / 400000 = 25 percent. That is
        // the progress the pause must store.
        controller.get().ijkVideoView.seekTo(100000);
        controller.pause();
        int lesson = lessons.get(1).getId();
        // The server's record is polled until it reads 25, since the pause does not store it
        // synchronously. total_points then holds the duration in ms.
        waitFor(() -> Learners.lessons(2).get(1).getProgress() == 25);
        assertEquals(400000, Learners.lessons(2).get(1).getTotal_points());
        // Starting the lesson was logged as an online play (type 1).
        assertEquals(1, server.getPlayLogs().stream().filter(l -> l.get("uid").getAsString().equals(UserManager.getUId())
                && l.get("video_id").getAsInt() == lesson && l.get("type").getAsInt() == 1).count());
    }

    @Test
    public void withoutAutoplayNothingStarts() throws Exception {
        // No user is logged in, so lessons(2) is requested with the cleared uid and sessKey.
        UserManager.clearUser();
        UserManager.setAllow_autoplay(false);
        UserManager.setAllow_nowifiplay(true);
        ActivityController<CourseVideoActivity> controller = open(Learners.lessons(2), 0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // No video URI was set, so getVideoURIString gives null.
        assertNull(shadowOf(Learners.find(controller.get().ijkVideoView, VideoView.class)).getVideoURIString());
    }
}
