/*
 * Without logging in, opens the questions tab, waits for its counter and taps the module tile.
 * Started intents are then taken until the first one for CustomWebViewActivity. That URL must
 * start with the test server's base URL and end with the module page for course 1.
 */
package com.renvodor.wenshuo.questions;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.fragment.QuestionsFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class QuestionTileTest extends AppTestBase {

    @Test
    public void aTileOpensItsPageInTheWebView() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.rb_cutwool).performClick();
        final QuestionsFragment fragment = (QuestionsFragment) activity.viewModel.fragments[2];
        waitFor(() -> "6".equals(fragment.binding.moduleExamNumText.getText().toString()));

        fragment.binding.moduleExamLayout.performClick();

        // the first web page started (an anonymous start may also have asked for the login screen)
        Intent next;
        // Intents are taken one at a time. The loop stops at the first web view intent, or at null
        // once none remain, which the assertNotNull then reports.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && !CustomWebViewActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        String url = next.getBundleExtra("bundle").getString("url");
        // The URL is passed as the assertion message, so a failure shows the actual value.
        assertTrue(url, url.startsWith(server.getBaseUrl()) && url.endsWith("page/question/module.html?course_id=1"));
    }
}
