/*
 * Logged in, favourites course 1 from its detail and then builds MyCollectActivity. It finds the
 * course's row and taps two of its children: the first opens the detail for id 1 and the second
 * removes the favourite. Removal is checked on the view model's collectCourses list.
 */
package com.renvodor.wenshuo.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.renvodor.wenshuo.ui.activity.MyCollectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Favourite a course from its detail, find it in my favourites, open it from there, then remove it. */
public class FavouriteCourseTest extends DetailTestBase {

    @Test
    public void favouriteShowsInMyFavouritesAndCanBeRemoved() throws Exception {
        phoneUser("13913130001");
        CourseDetailActivity detail = openDetail(1, "会计基础精讲班");
        detail.binding.collectText.performClick();
        // The toast is awaited so the favourite has been stored before my favourites loads its
        // list.
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));

        final MyCollectActivity favourites = Robolectric.buildActivity(MyCollectActivity.class).setup().get();
        waitFor(() -> row(favourites.binding.recyclerView, "会计基础精讲班") != null);
        ViewGroup course = (ViewGroup) row(favourites.binding.recyclerView, "会计基础精讲班");

        // Child 0 of the row opens the course, so this child order must match the row's layout.
        course.getChildAt(0).performClick();
        Intent opened = shadowOf(favourites).getNextStartedActivity();
        assertEquals(CourseDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getBundleExtra("bundle").getInt("id"));

        // Child 1 removes the course. The list is expected to end empty, so this user must have
        // had no other favourites.
        course.getChildAt(1).performClick();
        waitFor(() -> favourites.viewModel.collectCourses.isEmpty());
    }
}
