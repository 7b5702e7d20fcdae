/*
 * Starts CourseListActivity directly with category 1 in its bundle extra and scrolls the list
 * twice. The first page holds 6 courses and the second page adds 2, so a count of 8 together with
 * page 2 shows that the second page has loaded.
 */
package com.renvodor.wenshuo.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Bundle;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.ui.activity.CourseListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Course list of a sub-category: scrolling to the end of the first page loads the second. */
public class CourseListPagingTest extends AppTestBase {

    @Test
    public void scrollingToTheEndLoadsTheSecondPage() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putInt("cateId", 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseListActivity.class).putExtra("bundle", bundle);
        final CourseListActivity activity = Robolectric.buildActivity(CourseListActivity.class, intent).setup().get();
        waitFor(() -> activity.viewModel.items.size() == 6);

        // Scrolling 10000 pixels goes past the end of the first page, which triggers the next-page
        // load.
        activity.binding.recycler.scrollBy(0, 10000);
        waitFor(() -> activity.viewModel.items.size() == 8);
        assertEquals(2, activity.viewModel.page);
        // The second scroll brings the newly added rows into view so their titles can be found
        // among the recycler's children.
        activity.binding.recycler.scrollBy(0, 10000);
        waitFor(() -> text(activity.binding.recycler, "税务会计") != null);
        assertNotNull(text(activity.binding.recycler, "成本会计"));
    }
}
