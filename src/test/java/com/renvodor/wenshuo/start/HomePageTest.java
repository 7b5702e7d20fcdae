/*
 * Loads the home tab from the test server and checks its list. The test waits for a known course
 * title and counts the adapter's rows. It then scrolls to the end so the news rows exist, and
 * scrolls back to click a course card. A RecyclerView only holds views for rows it has laid out,
 * which is why the test scrolls before looking for off-screen text.
 */
package com.renvodor.wenshuo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.fragment.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home tab: banner, course sections and news from /api/index; a course card opens its detail. */
public class HomePageTest extends AppTestBase {

    @Test
    public void homePageFilledFromServer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = ((HomeFragment) main.viewModel.fragments[0]).binding.recycler;
        waitFor(() -> row(list, "会计基础精讲班") != null);
        assertNotNull(row(list, "精选课程"));

        RecyclerView.Adapter<?> adapter = list.getAdapter();
        // banner, 精选课程 + 4 hot, 最新课程 + 4 new, 最新资讯 + 3 news, more
        assertEquals(16, adapter.getItemCount());
        // Scrolling to the last row, 查看更多资讯, makes the recycler lay out the news rows near the
        // end.
        list.scrollToPosition(adapter.getItemCount() - 1);
        waitFor(() -> row(list, "查看更多资讯") != null);
        assertNotNull(row(list, "职业技能补贴政策解读"));

        list.scrollToPosition(0);
        waitFor(() -> row(list, "会计基础精讲班") != null);
        // The card is looked up again after scrolling back, because the earlier view may have been
        // recycled.
        row(list, "会计基础精讲班").performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), next.getComponent().getClassName());
        // The card passes its course id inside the bundle extra named bundle. 会计基础精讲班 is course 1
        // on the test server.
        assertEquals(1, next.getBundleExtra("bundle").getInt("id"));
    }
}
