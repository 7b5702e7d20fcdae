/*
 * Logs in by phone, opens course 3's detail, taps 咨询 and builds CourseAskActivity from the
 * recorded intent. The consult screen must come prefilled with the course title and the user's
 * phone. The test then fills in a title and content, submits, and taps the dialog's 好的 button.
 */
package com.renvodor.wenshuo.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.renvodor.wenshuo.ui.activity.CourseAskActivity;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Consult about a course from its detail: the question is sent and the thank-you alert closes the screen. */
public class ConsultTest extends DetailTestBase {

    @Test
    public void consultSendsAndScreenCloses() throws Exception {
        phoneUser("13913130002");
        CourseDetailActivity detail = openDetail(3, "财经法规与职业道德");
        text(detail.binding.getRoot(), "咨询").performClick();
        final CourseAskActivity consult = Robolectric.buildActivity(CourseAskActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("财经法规与职业道德", consult.binding.titleText.getText().toString());
        // The phone field is expected to hold the number that phoneUser logged in with.
        assertEquals("13913130002", consult.binding.etPhone.getText().toString());

        consult.binding.etTitle.setText("发票");
        consult.binding.etContent.setText("购买后可以开具发票吗？");
        text(consult.binding.getRoot(), "提交").performClick();
        // The dialog shows only after the submit's answer, so the lookup is repeated until it
        // finds the button.
        waitFor(() -> thankYouButton() != null);
        thankYouButton().performClick();

        // Finishing is checked right after the tap, with no wait in between.
        assertTrue(consult.isFinishing());
    }

    /**
     * Returns null while no dialog has been shown yet, so the wait can poll it before the dialog
     * exists.
     */
    private static View thankYouButton() {
        return ShadowDialog.getLatestDialog() == null ? null : text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "好的");
    }
}
