package com.fenvodor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.net.URL;
import java.util.concurrent.Callable;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;

import shopserver.ShopServer;

/**
 * Runs the shop server stand-in in-process on the address of the app's setting, and waits for
 * the app's network callbacks on the main looper.
 */
@RunWith(ShopTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ShopTestBase {

    @Before
    public void resetDatabase() {
        // each test has a new app folder: drop ORMLite's helper of the test before
        OpenHelperManager.setHelper(null);
    }

    @Before
    public void startServer() throws Exception {
        if (ShopTestRunner.sServer == null) {
            ShopTestRunner.sServer = ShopServer.start(new URL(ApplicationProvider.getApplicationContext().getString(R.string.server_url)).getPort());
        }
    }

    protected static void stopServer() {
        ShopTestRunner.sServer.stop();
        ShopTestRunner.sServer = null;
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
