/*
 * Opens course 1 logged out and reads each of the pager's three tabs through
 * TabPagerAdapter.getItem. It checks the intro's fields, the catalogue's three lessons with one
 * marked for trial, and the exercise tab's three sets. A second detail is then opened, and the
 * first detail's intro is checked again.
 */
package com.renvodor.wenshuo.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.renvodor.wenshuo.ui.adapter.TabPagerAdapter;
import com.renvodor.wenshuo.ui.fragment.CourseDetailCataFragment;
import com.renvodor.wenshuo.ui.fragment.CourseDetailExerFragment;
import com.renvodor.wenshuo.ui.fragment.CourseDetailIntroFragment;

import org.junit.Test;

/** Course detail: the intro, catalogue and exercise tabs are filled from the server. */
public class CourseDetailTabsTest extends DetailTestBase {

    @Test
    public void detailShowsIntroCatalogueAndExercises() throws Exception {
        final CourseDetailActivity activity = openDetail(1, "会计基础精讲班");
        TabPagerAdapter tabs = (TabPagerAdapter) activity.binding.viewPager.getAdapter();
        assertEquals("目录", tabs.getPageTitle(1));
        // Logged out, the button offers 加入学习.
        assertEquals("加入学习", activity.binding.learnText.getText().toString());

        final CourseDetailIntroFragment intro = (CourseDetailIntroFragment) tabs.getItem(0);
        // The binding is null until the view exists, and a non-empty title is the sign that the
        // intro has been filled.
        waitFor(() -> intro.binding != null && intro.binding.titleText.getText().length() > 0);
        assertEquals("会计基础精讲班", intro.binding.titleText.getText().toString());
        // The current price carries a ¥ sign, while the old price on the next line does not.
        assertEquals("¥199.00", intro.binding.priceText.getText().toString());
        assertEquals("299.00", intro.binding.oldPriceText.getText().toString());
        assertEquals("1280人学过", intro.binding.peopleText.getText().toString());
        assertEquals("王老师", intro.binding.nameText.getText().toString());

        final CourseDetailCataFragment catalogue = (CourseDetailCataFragment) tabs.getItem(1);
        // Waiting for exactly three children means all the lessons are laid out before the row
        // lookups run.
        waitFor(() -> catalogue.binding != null && catalogue.binding.recycler.getChildCount() == 3);
        assertNotNull(text(row(catalogue.binding.recycler, "会计要素"), "可试看"));

        // Tab 2 is selected so its fragment gets a view. Passing false skips the scroll animation.
        activity.binding.viewPager.setCurrentItem(2, false);
        final CourseDetailExerFragment exercises = (CourseDetailExerFragment) tabs.getItem(2);
        waitFor(() -> exercises.binding != null && exercises.binding.recyclerView.getChildCount() == 3);
        assertNotNull(row(exercises.binding.recyclerView, "模拟试卷一"));

        // Another course's detail opened meanwhile: this detail's intro, rebuilt, still shows its own course.
        openDetail(3, "财经法规与职业道德");
        // Tab 0 is reselected after the second detail is built, so the intro's text is read from
        // its fresh view.
        activity.binding.viewPager.setCurrentItem(0, false);
        waitFor(() -> intro.binding.titleText.getText().length() > 0);
        assertEquals("会计基础精讲班", intro.binding.titleText.getText().toString());
    }
}
