/*
 * Opens course 1, switches to the exercise tab and taps two sets. 模拟试卷一 starts nothing, while 第一章
 * 章节练习 starts a screen whose bundle url ends in the exercise page path. That screen is built as
 * CustomWebViewActivity, and its WebView is checked to have loaded the same url.
 */
package com.renvodor.wenshuo.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.renvodor.wenshuo.R;

import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;
import com.renvodor.wenshuo.ui.adapter.TabPagerAdapter;
import com.renvodor.wenshuo.ui.fragment.CourseDetailExerFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Exercises: a locked set does not open; a free set opens its page in the in-app web view. */
public class ExercisePageTest extends DetailTestBase {

    @Test
    public void freeExerciseOpensItsPageInTheWebView() throws Exception {
        CourseDetailActivity detail = openDetail(1, "会计基础精讲班");
        // Selecting tab 2 lets the exercise fragment create its view before its binding is used.
        detail.binding.viewPager.setCurrentItem(2);
        final CourseDetailExerFragment exercises = (CourseDetailExerFragment) ((TabPagerAdapter) detail.binding.viewPager.getAdapter()).getItem(2);
        waitFor(() -> exercises.binding != null && exercises.binding.recyclerView.getChildCount() == 3);

        row(exercises.binding.recyclerView, "模拟试卷一").performClick();
        // A null from getNextStartedActivity means no activity was started, which is how the
        // locked set is shown not to open.
        assertNull(shadowOf(detail).getNextStartedActivity());

        row(exercises.binding.recyclerView, "第一章 章节练习").performClick();
        Intent page = shadowOf(detail).getNextStartedActivity();
        String url = page.getBundleExtra("bundle").getString("url");
        assertTrue(url.endsWith("/page/exer/1_1.html"));
        CustomWebViewActivity web = Robolectric.buildActivity(CustomWebViewActivity.class, page).setup().get();
        // The shadow's last loaded url must equal the intent's url, so the page loads exactly what
        // the intent carried.
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.safeWebView)).getLastLoadedUrl());
    }
}
