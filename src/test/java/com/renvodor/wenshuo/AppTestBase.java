package com.renvodor.wenshuo;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renvodor.wenshuo.server.StubServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Base of the job tests: the app runs in Robolectric against the backend replacement, started once
 * in-process on a free port and reached through the app's base-URL setting. Conscrypt is off: as the
 * first security provider it breaks the JDK's TLS on the server's side.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTestBase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = new StubServer(new File("stubs/server"), 0).start();
            System.setProperty("wenshuo.base_url", server.getBaseUrl());
        }
    }

    /** Lets the main looper run until the condition holds: answers arrive from the network threads. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("condition not met in 10 s");
    }
}
