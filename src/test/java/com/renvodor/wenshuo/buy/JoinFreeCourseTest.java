/*
 * Walks through joining free course 16 from its detail screen. It checks the learn button's label
 * before and after the click, the toast, and the intro tab's learner count redrawn from a fresh
 * fetch. A second click then starts the video player. The wait on the label change keeps the
 * second click from happening before the join has finished.
 */
package com.renvodor.wenshuo.buy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.renvodor.wenshuo.detail.DetailTestBase;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.renvodor.wenshuo.ui.activity.CourseVideoActivity;
import com.renvodor.wenshuo.ui.fragment.CourseDetailIntroFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Join a free course from its detail: the detail then shows it bought, and learning starts at its first lesson. */
public class JoinFreeCourseTest extends DetailTestBase {

    @Test
    public void joinFreeCourseThenDetailShowsItBought() throws Exception {
        phoneUser("13914140001");
        final CourseDetailActivity detail = openDetail(16, "Python 零基础");
        // Before the join this button offers 加入学习, and afterwards the same button reads 开始学习.
        assertEquals("加入学习", detail.binding.learnText.getText().toString());

        detail.binding.learnText.performClick();

        waitFor(() -> "开始学习".equals(detail.binding.learnText.getText().toString()));
        assertEquals("加入学习成功", ShadowToast.getTextOfLatestToast());
        // The intro page redraws the course fetched again after the join.
        CourseDetailIntroFragment intro = (CourseDetailIntroFragment) detail.getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof CourseDetailIntroFragment).findFirst().get();
        // The count is read from the intro fragment found among the activity's fragments, not from
        // the pager adapter.
        assertEquals("4301人学过", intro.binding.peopleText.getText().toString());

        detail.binding.learnText.performClick();
        // Peeking leaves the intent queued so the next line can read it, and
        // getNextStartedActivity below then consumes it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(CourseVideoActivity.class.getName(), shadowOf(detail).peekNextStartedActivity().getComponent().getClassName());
        // The posi key in the bundle extra carries the lesson position, and 0 is the first lesson.
        assertEquals(0, shadowOf(detail).getNextStartedActivity().getBundleExtra("bundle").getInt("posi"));
    }
}
