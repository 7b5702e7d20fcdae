/*
 * Opens NewsListActivity and waits for both the category labels and the default news. It taps the
 * 学习方法 label and checks that the list was replaced rather than appended to. It then taps a row and
 * reads the page url from the intent that starts CustomWebViewActivity.
 */
package com.renvodor.wenshuo.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;
import com.renvodor.wenshuo.ui.activity.NewsListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** News list: a category label shows that category's news, and a row opens its page. */
public class NewsListTest extends AppTestBase {

    @Test
    public void labelShowsItsCategoryNews() throws Exception {
        final NewsListActivity activity = Robolectric.buildActivity(NewsListActivity.class).setup().get();
        // The labels live in lineBreakLayout. Waiting on a label and a news row together avoids
        // tapping before both loads have finished.
        waitFor(() -> text(activity.lineBreakLayout, "学习方法") != null
                && row(activity.binding.recyclerView, "2027年会计考试报名时间公布") != null);

        text(activity.lineBreakLayout, "学习方法").performClick();
        waitFor(() -> row(activity.binding.recyclerView, "错题本的正确用法") != null);
        // Three items, with none of the first list's news among them, show that the list was
        // replaced.
        assertEquals(3, activity.viewModel.newsItems.size());
        assertNull(text(activity.binding.recyclerView, "2027年会计考试报名时间公布"));

        row(activity.binding.recyclerView, "错题本的正确用法").performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomWebViewActivity.class.getName(), next.getComponent().getClassName());
        // Only the end of the path is checked, so the host part of the url can differ without
        // failing the test.
        assertTrue(next.getBundleExtra("bundle").getString("url").endsWith("/page/news/11.html"));
    }
}
