package com.renvodor.wenshuo.detail;

import android.content.Intent;
import android.os.Bundle;

import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.ui.activity.CourseDetailActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Course detail, favourite, consult and buying jobs: each test logged out, and the detail screen. */
public abstract class DetailTestBase extends AppTestBase {

    /** Each test starts logged out: the app keeps the login in a preferences singleton that outlives a test. */
    @Before
    public void logOut() {
        UserManager.clearUser();
    }

    /** Opens the course detail as the course lists do and waits until its tabs are set up. */
    protected static CourseDetailActivity openDetail(int id, String title) throws Exception {
        Bundle bundle = new Bundle();
        // The detail reads "id" and "title" from a Bundle under the "bundle" extra, as the course
        // lists pass them.
        bundle.putInt("id", id);
        bundle.putString("title", title);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseDetailActivity.class).putExtra("bundle", bundle);
        final CourseDetailActivity activity = Robolectric.buildActivity(CourseDetailActivity.class, intent).setup().get();
        // setup() can return before the course loads, while the pager adapter is still null. Tests
        // cast and use it, so they wait for it here.
        waitFor(() -> activity.binding.viewPager.getAdapter() != null);
        return activity;
    }
}
