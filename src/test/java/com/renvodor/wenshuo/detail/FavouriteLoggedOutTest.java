/*
 * Relies on DetailTestBase's logOut so that the heart tap finds no user.
 */
package com.renvodor.wenshuo.detail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;
import com.renvodor.wenshuo.ui.activity.LoginActivity;

import org.junit.Test;

/** Favourite: a logged-out tap on the heart opens the login screen. */
public class FavouriteLoggedOutTest extends DetailTestBase {

    @Test
    public void loggedOutFavouriteTapOpensLogin() throws Exception {
        CourseDetailActivity activity = openDetail(3, "财经法规与职业道德");

        activity.binding.collectText.performClick();

        // No wait is used here, so the login screen must start during the click itself.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
