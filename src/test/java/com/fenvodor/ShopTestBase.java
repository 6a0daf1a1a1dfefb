package com.fenvodor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.net.URL;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import shopserver.ShopServer;

/**
 * Runs the shop server stand-in in-process on the address of the app's setting, and waits for
 * the app's network callbacks on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ShopTestBase {

    protected static ShopServer sServer;

    @Before
    public void startServer() throws Exception {
        if (sServer == null) {
            sServer = ShopServer.start(new URL(ApplicationProvider.getApplicationContext().getString(R.string.server_url)).getPort());
        }
    }

    /** Runs the main looper until the condition holds, for up to 15 seconds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        throw new AssertionError("timed out waiting");
    }
}
