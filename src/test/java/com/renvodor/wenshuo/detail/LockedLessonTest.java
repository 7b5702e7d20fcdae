/*
 * Opens course 1 logged out and waits for the catalogue's three lessons. It taps a locked lesson
 * and then the trial lesson, checking the started activities after each tap.
 */
package com.renvodor.wenshuo.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.renvodor.wenshuo.ui.activity.CourseVideoActivity;
import com.renvodor.wenshuo.ui.adapter.TabPagerAdapter;
import com.renvodor.wenshuo.ui.fragment.CourseDetailCataFragment;

import org.junit.Test;

/** Catalogue: a locked lesson of a course not bought does not open; the trial lesson opens the player. */
public class LockedLessonTest extends DetailTestBase {

    @Test
    public void lockedLessonDoesNotOpenButTrialLessonDoes() throws Exception {
        CourseDetailActivity activity = openDetail(1, "会计基础精讲班");
        final CourseDetailCataFragment catalogue = (CourseDetailCataFragment) ((TabPagerAdapter) activity.binding.viewPager.getAdapter()).getItem(1);
        waitFor(() -> catalogue.binding != null && catalogue.binding.recycler.getChildCount() == 3);

        row(catalogue.binding.recycler, "借贷记账法").performClick();
        // A null result means the locked lesson's tap started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        row(catalogue.binding.recycler, "会计要素").performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseVideoActivity.class.getName(), player.getComponent().getClassName());
        // posi carries the lesson's position, and 会计要素 is expected at position 0.
        assertEquals(0, player.getBundleExtra("bundle").getInt("posi"));
    }
}
