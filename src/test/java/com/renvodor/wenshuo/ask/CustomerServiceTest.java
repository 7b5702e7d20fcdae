/*
 * Tests the customer-service button on the ask tab against both states of the stub server's
 * service flag. When the service is open, the button starts CustomWebViewActivity with a URL
 * ending in page/kefu.html. When it is closed, the button shows an alert dialog with the server's
 * message.
 */
package com.renvodor.wenshuo.ask;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.ui.activity.CustomWebViewActivity;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.fragment.AskFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class CustomerServiceTest extends AppTestBase {

    /**
     * Opens the ask tab and returns its fragment once its title has loaded, so the button exists
     * before a test clicks it.
     */
    private AskFragment openAskTab(MainActivity activity) throws Exception {
        activity.findViewById(R.id.rb_information).performClick();
        final AskFragment fragment = (AskFragment) activity.viewModel.fragments[3];
        waitFor(() -> "在线客服".equals(fragment.binding.titleText.getText().toString()));
        return fragment;
    }

    @Test
    public void openServiceShowsItsPage() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AskFragment fragment = openAskTab(activity);

        click(fragment.binding.getRoot(), "联系客服");

        // the first web page started (an anonymous start may also have asked for the login screen)
        Intent next;
        // Discards other started screens in order; if the queue runs out first, next is null and
        // the assertion below fails.
        do {
            next = shadowOf(activity).getNextStartedActivity();
        } while (next != null && !CustomWebViewActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        // The URL is read from the "bundle" extra of the started intent.
        String url = next.getBundleExtra("bundle").getString("url");
        assertTrue(url, url.endsWith("page/kefu.html"));
    }

    @Test
    public void closedServiceShowsItsAlert() throws Exception {
        // The server is shared between tests, so the finally block turns the service back on even
        // when an assertion fails.
        server.setKefuOpen(false);
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            AskFragment fragment = openAskTab(activity);

            click(fragment.binding.getRoot(), "联系客服");

            // Reads the message view of the most recent dialog shown, which is the alert opened by
            // the click.
            TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.alert_msg);
            assertEquals("客服暂未上线，请在服务时间（周一至周五 8:00-21:00）联系我们。", message.getText().toString());
        } finally {
            server.setKefuOpen(true);
        }
    }
}
