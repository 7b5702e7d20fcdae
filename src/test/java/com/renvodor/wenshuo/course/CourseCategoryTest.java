/*
 * Starts MainActivity, switches to the course tab and waits for the server's categories to fill
 * the fragment's grid. It then opens the 职业资格 section and taps its 人力资源 sub-category. The recorded
 * intent is checked for CourseListActivity and category id 2, and that list is built from the
 * intent so its courses can be checked.
 */
package com.renvodor.wenshuo.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.ui.activity.CourseListActivity;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.fragment.CourseFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Course tab: the categories from the server, a section opened, a sub-category's course list. */
public class CourseCategoryTest extends AppTestBase {

    @Test
    public void subCategoryOpensItsCourseList() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // After clicking rb_loan the test reads fragments[1] as the CourseFragment, so both must
        // stay in step with MainActivity's tab setup.
        main.findViewById(R.id.rb_loan).performClick();
        final RecyclerView grid = ((CourseFragment) main.viewModel.fragments[1]).binding.recycler;
        // A first and a later category are both awaited so that the whole grid has loaded before
        // any click.
        waitFor(() -> text(grid, "职业资格") != null && text(grid, "语言学习") != null);

        text(grid, "职业资格").performClick();
        // Opening a section adds its sub-categories into the same grid, where the row is found and
        // tapped.
        waitFor(() -> row(grid, "人力资源") != null);
        row(grid, "人力资源").performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getBundleExtra("bundle").getInt("cateId"));
        final CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class, next).setup().get();
        waitFor(() -> text(list.binding.recycler, "薪酬与绩效管理") != null);
        assertNotNull(text(list.binding.recycler, "人力资源管理师三级"));
        // There must be exactly two items, 薪酬与绩效管理 and 人力资源管理师三级, so any extra course in the
        // answer fails here.
        assertEquals(2, list.viewModel.items.size());
    }
}
