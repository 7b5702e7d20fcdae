/*
 * Tests SplashActivity's two starts, chosen by UserManager's first-entry flag. With
 * setFirstEntry(false), a three-page guide is shown; leaving it sets the flag to true and opens
 * RegisterActivity. With true, the splash goes straight to MainActivity and finishes. The guide
 * test jumps the pager to its last page and waits for enterButton to find a visible button among
 * the pages the pager has created.
 */
package com.renvodor.wenshuo.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.R;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.activity.RegisterActivity;
import com.renvodor.wenshuo.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The launcher screen: the guide on the first start, straight to the main screen later. */
public class StartTest extends AppTestBase {

    @Test
    public void firstStartShowsGuideWhoseLastPageOpensRegister() throws Exception {
        UserManager.setFirstEntry(false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The screen's layout sits in the base layout's content container, below the notch container's margin.
        assertSame(splash.findViewById(R.id.content_container), splash.binding.getRoot().getParent());
        ViewPager pager = splash.binding.viewPager;
        // The adapter is waited for rather than asserted at once, before the pages are counted.
        waitFor(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        // On the first page, no held page shows its button, so enterButton gives null.
        assertNull(enterButton(pager));

        // Passing false skips the scroll animation, so page 2, the last, is current at once.
        pager.setCurrentItem(2, false);
        waitFor(() -> enterButton(pager) != null);
        enterButton(pager).performClick();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Leaving the guide sets the flag to true, so the next start takes the path that
        // laterStartGoesToMain checks.
        assertTrue(UserManager.getFirstEntry());
    }

    @Test
    public void laterStartGoesToMain() throws Exception {
        UserManager.setFirstEntry(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** The shown enter button among the pages the pager holds (item_splash: image, then the button), or null. */
    private static View enterButton(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Child 1 of each page is the enter button. The pager can hold neighbouring pages too,
            // so every held child is scanned for a visible one.
            View button = ((ViewGroup) pager.getChildAt(i)).getChildAt(1);
            if (button.getVisibility() == View.VISIBLE) {
                return button;
            }
        }
        return null;
    }
}
