/*
 * Builds CourseMoreListActivity with type 2 in its bundle extra and waits for its list. It checks
 * that the list holds four courses and leaves out a course seen elsewhere, and that tapping a row
 * starts CourseDetailActivity with that course's id in the bundle.
 */
package com.renvodor.wenshuo.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.renvodor.wenshuo.ui.activity.CourseMoreListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** More courses by type: the new courses (type 2), and a row opening its course detail. */
public class CourseMoreListTest extends AppTestBase {

    @Test
    public void newCoursesAreListedAndOpenTheirDetail() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("type", 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseMoreListActivity.class).putExtra("bundle", bundle);
        final CourseMoreListActivity activity = Robolectric.buildActivity(CourseMoreListActivity.class, intent).setup().get();
        // A known row appearing is the sign that the load has finished, so the item count is
        // checked only after it.
        waitFor(() -> row(activity.binding.recycler, "日语五十音") != null);
        assertEquals(4, activity.viewModel.items.size());
        // The absence of 会计基础精讲班 shows that the list is not simply every course.
        assertNull(text(activity.binding.recycler, "会计基础精讲班"));

        row(activity.binding.recycler, "日语五十音").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        // 14 is the id of 日语五十音, read from the same id key that openDetail fills.
        assertEquals(14, next.getBundleExtra("bundle").getInt("id"));
    }
}
