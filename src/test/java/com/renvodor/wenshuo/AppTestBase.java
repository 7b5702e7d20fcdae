package com.renvodor.wenshuo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvodor.wenshuo.base.UserManager;
import com.renvodor.wenshuo.entity.LoginEntity;
import com.renvodor.wenshuo.server.StubServer;
import com.renvodor.wenshuo.service.ApiService;
import com.renvodor.wenshuo.service.RetrofitClient;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

/**
 * Base of the job tests: the app runs in Robolectric against the backend replacement, started once
 * in-process on a free port and reached through the app's base-URL setting. Conscrypt is off: as the
 * first security provider it breaks the JDK's TLS on the server's side. What the tests share: users
 * made through the app's ApiService, and the shown view holding a text.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTestBase {
    /**
     * The field is static, so one server serves every test class in the JVM; it is never stopped.
     */
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Only the first test class starts the server; later classes reuse it and the same base
        // URL.
        if (server == null) {
            // Port 0 picks a free port. The URL is set before any test builds the ApiService.
            server = new StubServer(new File("stubs/server"), 0).start();
            System.setProperty("wenshuo.base_url", server.getBaseUrl());
        }
    }

    /**
     * Lets the answers still on their way reach the app before the test ends. Left over, a late
     * answer lands on the next test's main looper and runs while Robolectric sets that test up.
     */
    @After
    public void deliverAnswersInFlight() throws Exception {
        // The first sleep lets a call just handed to the dispatcher be counted. The second lets
        // its answer post to the looper before idle(). The loop repeats because a delivered answer
        // can start another call.
        do {
            Thread.sleep(50);
            waitFor(() -> callsInFlight() == 0);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        } while (callsInFlight() > 0);
    }

    private static int callsInFlight() {
        OkHttpClient client = RetrofitClient.okHttpClient;
        // No client yet means no call was ever sent.
        return client == null ? 0 : client.dispatcher().runningCallsCount();
    }

    /** Lets the main looper run until the condition holds: answers arrive from the network threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // 1500 rounds of 20 ms make the 30 s in the message; time spent in idle() adds to that.
        for (int i = 0; i < 1500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in 30 s");
    }

    /** Registers phone / password with the code the server issues, as another device would. */
    protected static LoginEntity register(String phone, String password) throws Exception {
        // The scene given to sendCode must be the one used to read the code back from the server.
        api().sendCode(body("phone", phone, "scene", 1)).blockingFirst();
        return api().getReg(body("name", phone, "phone", phone, "password", password,
                "sms_code", server.getSmsCode(phone, 1))).blockingFirst().getData();
    }

    /** Registers phone / 123456 and keeps the session as LoginObserver does. */
    public static LoginEntity phoneUser(String phone) throws Exception {
        LoginEntity user = register(phone, "123456");
        // The session is stored the way the app's own phone login leaves it, with the WeChat flag
        // off.
        UserManager.saveUser(user);
        UserManager.setWeixin_login(false);
        return user;
    }

    public static ApiService api() {
        return RetrofitClient.getInstance().create(ApiService.class);
    }

    public static RequestBody body(Object... pairs) throws Exception {
        JSONObject o = new JSONObject();
        // Pairs alternate key and value. An odd count throws on pairs[i + 1], and a non-String key
        // throws ClassCastException.
        for (int i = 0; i < pairs.length; i += 2) {
            o.put((String) pairs[i], pairs[i + 1]);
        }
        // Every body carries a timestamp in whole seconds; a pair named "timestamp" is overwritten
        // by it.
        o.put("timestamp", System.currentTimeMillis() / 1000);
        return RequestBody.create(MediaType.parse("application/json"), o.toString());
    }

    /** The shown TextView under root whose text is exactly text, or null. */
    protected static TextView text(View root, String text) {
        // isShown() also checks the ancestors, so a hidden view ends the search for its whole
        // subtree.
        if (!root.isShown()) {
            return null;
        }
        // Only the whole text matches; a longer text that contains it does not.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            // The search is depth first, earlier children first, and the first match wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of a list (its direct child) that shows the given text, or null. */
    protected static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the shown view under root labelled text. */
    protected static void click(View root, String text) {
        TextView v = text(root, text);
        if (v == null) {
            throw new AssertionError("nothing shows " + text);
        }
        // A label inside a clickable row: the row takes the click.
        View target = v;
        // The click goes to the nearest ancestor with a click listener; if there is none, the
        // topmost view is clicked.
        while (!target.hasOnClickListeners() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        target.performClick();
    }
}
