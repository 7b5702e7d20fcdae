/*
 * Plays a device's part for the app so it can be run from the command line. main starts the stub
 * backend, passes the server address and the user's steps on as system properties, and runs
 * start() as a one-test JUnit class under Robolectric. start() restores saved preferences,
 * launches the app's launcher activity, and replays each step. It then saves a PNG of the top
 * screen, prints its visible texts and copies the preferences back. The running list is the
 * activity back stack that show() pushes onto and runFor() pops from.
 */
package com.renvodor.wenshuo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.QueuedWork;
import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvodor.wenshuo.server.StubServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * The start command: plays the host for the app. Starts the backend replacement, launches the manifest's
 * launcher activity in Robolectric (Conscrypt off, as in the tests) and lets the app run, starting the
 * activities and services it asks for; then writes the screen to target/screen.png and prints the texts
 * shown. The app's data (its SharedPreferences) is kept in target/start-data between runs, as a device
 * keeps it between starts. Arguments are the user's input, done in order after the app has settled:
 * "swipe" turns the shown pager to its next page, "scroll" moves the shown list down a screen, any other
 * word taps the view showing that text (or description).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Launcher {
    /**
     * Relative to the working directory. It is read before the app starts and written again after
     * the last step, so preferences carry over between runs.
     */
    private static final File DATA = new File("target/start-data/shared_prefs");

    /**
     * Back stack of launched activities with the top one last. Only the last entry is resumed,
     * because show() pauses and stops the previous top before pushing.
     */
    private final List<ActivityController<?>> running = new ArrayList<>();

    /**
     * Everything set here must happen before JUnitCore starts Robolectric, because the test reads
     * it back through System.getProperty inside the sandbox.
     */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer(new File("stubs/server"), 0).start();
        System.setProperty("wenshuo.base_url", server.getBaseUrl());
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // A system property holds one string, so the steps are joined by newlines and split again
        // in start(). With no arguments this gives "", which splits to [""], and the isEmpty check
        // skips it.
        System.setProperty("launcher.args", String.join("\n", args));
        Result result = JUnitCore.runClasses(Launcher.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // The exit status is 0 only when start() passed; each failure's stack trace is printed
        // first.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File prefs = new File(app.getDataDir(), "shared_prefs");
        // Done before any activity is created, so the app's first read of its preferences sees the
        // saved files.
        copy(DATA, prefs);
        // Must run before the launch, since the app may make HTTPS requests as soon as its first
        // screen opens.
        trustServer(app);
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The intent is started from the application rather than from an activity, so it gets the
        // new-task flag as a real launcher would.
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        show(launch);
        // Ten seconds to let the first screen load its data and make any redirects before input
        // begins.
        runFor(10000);
        for (String step : System.getProperty("launcher.args").split("\n")) {
            if (step.isEmpty()) {
                continue;
            }
            // Read again for every step, because the previous step may have put a different
            // activity on top.
            View root = top().getWindow().getDecorView();
            if (step.equals("swipe")) {
                ViewPager pager = find(root, ViewPager.class, null);
                // Jumps one page straight away, without the smooth-scroll animation, so the next
                // page is current before the looper runs.
                pager.setCurrentItem(pager.getCurrentItem() + 1, false);
            } else if (step.equals("scroll")) {
                RecyclerView list = find(root, RecyclerView.class, null);
                // Scrolls by the list's own height, one screenful. For example, a 1000px-tall list
                // moves its content up 1000px.
                list.scrollBy(0, list.getHeight());
            } else {
                View view = find(root, View.class, step);
                if (view == null) {
                    throw new IllegalStateException("nothing on screen shows " + step);
                }
                // A finger on the text lands on the clickable view that holds it, such as a list row.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
            }
            runFor(5000);
        }
        Activity top = top();
        View root = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: " + top.getClass().getSimpleName() + " (target/screen.png)");
        printTexts(root);
        // Waits for pending SharedPreferences apply() writes to reach disk, so the copy below
        // saves the latest values.
        QueuedWork.waitToFinish();
        copy(prefs, DATA);
    }

    /** Runs the main looper for about ms milliseconds, real and app time, doing what the app asks of the host. */
    private void runFor(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Intent next;
            // Activities the app started through startActivity are launched in order on top of the
            // stack.
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                show(next);
            }
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                // Services are created and sent a single start command with flags 0 and start id
                // 1. No binding is done.
                Robolectric.buildService(Class.forName(next.getComponent().getClassName()).asSubclass(Service.class), next)
                        .create().startCommand(0, 1);
            }
            // Walks from the top down so removing an entry does not shift the indices still to be
            // checked.
            for (int i = running.size() - 1; i >= 0; i--) {
                if (running.get(i).get().isFinishing()) {
                    boolean wasTop = i == running.size() - 1;
                    (wasTop ? running.get(i).pause().stop() : running.get(i)).destroy();
                    running.remove(i);
                    if (wasTop && !running.isEmpty()) {
                        // Brings back the activity that was under the closed one. For example,
                        // with [Main, Login], a finishing Login is destroyed and Main is restarted
                        // and resumed.
                        running.get(running.size() - 1).restart().resume();
                    }
                }
            }
            Thread.sleep(20);
        }
    }

    private void show(Intent intent) throws Exception {
        if (!running.isEmpty()) {
            running.get(running.size() - 1).pause().stop();
        }
        // The intent must name an explicit component; the class is loaded by name and must be an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and making it visible.
        running.add(Robolectric.buildActivity(cls, intent).setup());
    }

    private Activity top() {
        if (running.isEmpty()) {
            throw new IllegalStateException("the app has closed all its screens");
        }
        return running.get(running.size() - 1).get();
    }

    private static boolean onScreen(View v) {
        // isShown requires this view and every ancestor to be visible; getGlobalVisibleRect is
        // false when the view is clipped out completely.
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    /**
     * Depth-first search that checks a view before its children and returns the first match. A
     * null text matches any view of the type that is on screen.
     */
    private static <T extends View> T find(View v, Class<T> type, String text) {
        if (type.isInstance(v) && onScreen(v) && (text == null || text.equals(textOf(v)))) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String textOf(View v) {
        CharSequence s = v instanceof TextView ? ((TextView) v).getText() : v.getContentDescription();
        // Empty text and empty descriptions both become null, so such views never match a step and
        // are not printed.
        return TextUtils.isEmpty(s) ? null : s.toString();
    }

    /**
     * Prints in the same depth-first order that find() searches, two spaces per line.
     */
    private static void printTexts(View v) {
        if (onScreen(v) && textOf(v) != null) {
            System.out.println("  " + textOf(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                printTexts(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** The device trusts the server's certificate (the one the app pins, res/raw/renvodor), as for Glide's image loads. */
    private static void trustServer(Application app) throws Exception {
        // An in-memory key store holding only this certificate, loaded from nothing.
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        keyStore.load(null, null);
        try (InputStream in = app.getResources().openRawResource(R.raw.renvodor)) {
            keyStore.setCertificateEntry("server", CertificateFactory.getInstance("X.509").generateCertificate(in));
        }
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(null, tmf.getTrustManagers(), null);
        // Replaces the process-wide default, so HttpsURLConnection calls that keep the default
        // factory validate against this one certificate only.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
    }

    private static void copy(File from, File to) throws Exception {
        File[] files = from.listFiles();
        // null when the folder does not exist yet, as on the first run; then nothing is copied.
        if (files == null) {
            return;
        }
        to.mkdirs();
        for (File f : files) {
            // Copies only the files directly in the folder, not subfolders, and overwrites any
            // files of the same name.
            Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
