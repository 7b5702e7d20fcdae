/*
 * Checks the settings screen against the preferences UserManager stores and against the app's
 * cache folder. Each test builds a fresh SettingActivity with setup(). switchIsKept builds a
 * second screen to show that the no-Wi-Fi download flag survives a new screen. clearImageCache
 * writes into Glide's disk folder before the screen reads the cache size. logOut waits for the
 * screen to finish before checking the cleared user and the next screen.
 */
package com.renvodor.wenshuo.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.renvodor.wenshuo.AppTestBase;
import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.ui.activity.MainActivity;
import com.renvodor.wenshuo.ui.activity.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** The settings screen: the switches are kept, the image cache is cleared, and the user logs out. */
public class SettingsTest extends AppTestBase {

    @Test
    public void switchIsKept() {
        // The flag reads false at the start here, so the first click turns it on.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertFalse(UserManager.getAllow_nowifidownload());
        settings.binding.switchSet2.performClick();
        assertTrue(UserManager.getAllow_nowifidownload());

        // The second screen starts from the stored value, so one click turns it back off. If the
        // value were not stored, the switch would start off and this click would give true.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        again.binding.switchSet2.performClick();
        assertFalse(UserManager.getAllow_nowifidownload());
    }

    @Test
    public void clearImageCache() throws Exception {
        // Glide is one per process; here every test has a new application with its own cache folder.
        Glide.tearDown();
        // The folder is Glide's default disk cache under the app's cache dir. A 2048-byte file
        // there gives the screen a nonzero size to show.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), InternalCacheDiskCacheFactory.DEFAULT_DISK_CACHE_DIR);
        dir.mkdirs();
        File cached = new File(dir, "cached.0");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[2048]);
        }
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        String size = settings.binding.cacheText.getText().toString();
        // 0.0B is the text for an empty cache. The clear toast must then quote exactly the size
        // read here.
        assertNotEquals("0.0B", size);

        settings.binding.cacheLayout.performClick();
        assertEquals("成功清理缓存" + size, ShadowToast.getTextOfLatestToast());
        // The label reads 0 right after the click, but the file is deleted later, hence the wait
        // below.
        assertEquals("0", settings.binding.cacheText.getText().toString());
        waitFor(() -> !cached.exists());
    }

    @Test
    public void logOut() throws Exception {
        phoneUser("13919190001");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.getWindow().getDecorView(), "退出登录");
        // Logging out finishes the screen, clears the user id to the empty string and starts
        // MainActivity.
        waitFor(settings::isFinishing);
        assertEquals("", UserManager.getUId());
        assertEquals(MainActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }
}
