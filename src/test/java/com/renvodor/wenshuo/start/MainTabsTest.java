/*
 * Checks MainActivity's bottom tabs and its back key. After each tab click, the main looper is
 * idled so the fragment change is run. assertShown then checks that exactly the chosen one of the
 * five fragments is visible and that currentTab matches. Logged out, the screen shows tabText
 * instead of mineButton, and tabText leads to LoginActivity.
 */
package com.renvodor.wenshuo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.ui.activity.LoginActivity;
import com.renvodor.wenshuo.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** The main screen: the bottom tabs switch the five pages; back twice leaves. */
public class MainTabsTest extends AppTestBase {

    @Test
    public void tabsSwitchPagesAndLoginPromptShowsWhenLoggedOut() throws Exception {
        // Clearing the user gives the logged-out state: tabText visible, mineButton gone, and
        // tabText opening login.
        UserManager.clearUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertShown(main, 0);
        assertEquals(View.VISIBLE, main.binding.tabText.getVisibility());
        assertEquals(View.GONE, main.binding.mineButton.getVisibility());

        // Tab ids and the page each should show, in the same order. rb_home comes last to prove
        // the way back to page 0.
        int[] tabs = {R.id.rb_loan, R.id.rb_cutwool, R.id.rb_information, R.id.rb_home};
        int[] pages = {1, 2, 3, 0};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertShown(main, pages[i]);
        }

        main.binding.tabText.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backTwiceLeaves() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first back press only shows the toast. The second, right after it, finishes the
        // activity.
        main.onBackPressed();
        assertEquals("连续点击两次退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    private static void assertShown(MainActivity main, int page) {
        for (int i = 0; i < 5; i++) {
            // The message names the page. Hidden is expected to be true for every page except the
            // shown one.
            assertEquals("page " + i, i != page, main.viewModel.fragments[i].isHidden());
        }
        assertEquals(page, main.viewModel.currentTab);
    }
}
