/*
 * With a phone user on the questions tab, the test waits for the default course title and checks
 * its counters. Tapping the course selector opens a popup; the test measures and lays out its list
 * by hand, then clicks the row whose text names the second course, and that course's counters must
 * replace the first's. Finally it taps the mistakes tile and cycles the activity through stop and
 * restart, after which the first course and its numbers must return.
 */
package com.renvodor.wenshuo.questions;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.fragment.QuestionsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class QuestionStatsTest extends AppTestBase {

    @Test
    public void statsOfTheChosenCourseAreShownAndChangeWithAnotherCourse() throws Exception {
        phoneUser("13917170001");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.rb_cutwool).performClick();
        final QuestionsFragment fragment = (QuestionsFragment) activity.viewModel.fragments[2];
        waitFor(() -> "会计基础精讲班".equals(fragment.binding.courseTitleText.getText().toString()));
        assertEquals("6", fragment.binding.moduleExamNumText.getText().toString());
        assertEquals("3", fragment.binding.analogNumText.getText().toString());
        assertEquals("0%", fragment.binding.correctRateText.getText().toString());

        fragment.binding.courseSelectLayout.performClick();
        // The popup's list is given a fixed 480 width and at most 800 height, then laid out by
        // hand, so that it has child rows to search and click.
        RecyclerView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.recycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("四级词汇速记".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_item)).getText().toString())) {
                list.getChildAt(i).performClick();
            }
        }
        // The wait targets a count that differs from the first course's 6, so it ends only once
        // the new course's data is shown.
        waitFor(() -> "4".equals(fragment.binding.moduleExamNumText.getText().toString()));
        assertEquals("四级词汇速记", fragment.binding.courseTitleText.getText().toString());
        assertEquals("2", fragment.binding.analogNumText.getText().toString());
        assertEquals("8", fragment.binding.linianNumText.getText().toString());
        assertEquals("3", fragment.binding.yatimijuanNumText.getText().toString());

        // Back from a tile page: the full refresh shows the first course again, its title with its numbers.
        fragment.binding.mistakeLayout.performClick();
        // Pause through resume stands for leaving to the tile page and coming back, which the
        // check below depends on.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> "会计基础精讲班".equals(fragment.binding.courseTitleText.getText().toString()));
        assertEquals("6", fragment.binding.moduleExamNumText.getText().toString());
    }
}
