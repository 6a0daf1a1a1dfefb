package com.fenvodor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.fenvodor.controller.LoginController;
import com.fenvodor.model.LoginValues;
import com.fenvodor.view.AccountActivity;
import com.fenvodor.view.MainActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Callable;

import com.j256.ormlite.android.apptools.OpenHelperManager;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import shopserver.ShopServer;

/**
 * Runs the shop server stand-in in-process on the addresses of the app's settings, and waits for
 * the app's network callbacks on the main looper.
 */
@RunWith(ShopTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ShopTestBase {

    private static int sCount;

    @Before
    public void resetDatabase() {
        // each test has a new app folder: drop ORMLite's helper of the test before
        OpenHelperManager.setHelper(null);
    }

    @Before
    public void startServer() throws Exception {
        if (ShopTestRunner.sServer == null) {
            ShopTestRunner.sServer = ShopServer.start(new URL(ApplicationProvider.getApplicationContext().getString(R.string.server_url)).getPort(),
                    new URL(ApplicationProvider.getApplicationContext().getString(R.string.paypal_url)).getPort());
        }
    }

    protected static void stopServer() {
        ShopTestRunner.sServer.stop();
        ShopTestRunner.sServer = null;
    }

    /** The app's start: the home screen, once the home answer is in. */
    protected static MainActivity startHome() throws Exception {
        return startHome(Robolectric.buildActivity(MainActivity.class));
    }

    protected static MainActivity startHome(ActivityController<MainActivity> controller) throws Exception {
        final MainActivity activity = controller.setup().get();
        waitFor(() -> activity.mMainPageList != null);
        return activity;
    }

    /** An e-mail no earlier test registered (the server keeps customers for the whole run). */
    protected static String newEmail() {
        return "anne" + System.nanoTime() + (sCount++) + "@example.com";
    }

    /** Signs in through the app's LoginController, as the sign-in screen does; returns that screen. */
    protected static AccountActivity signIn(String email, String password) throws Exception {
        final AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        LoginValues values = new LoginValues();
        values.setEmail(email);
        values.setPassword(password);
        values.setAndroidId("robolectric");
        new LoginController(account).loginDetails(values);
        waitFor(account::isFinishing);
        return account;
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

    protected static <T extends Activity> T open(Class<T> screen, Intent intent) {
        intent.setClass(ApplicationProvider.getApplicationContext(), screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen the activity started last, opened with its intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return open(screen, intent);
    }

    protected static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Text of the snack bar shown last on the screen, or null. */
    protected static String snack(Activity a) {
        shadowOf(Looper.getMainLooper()).idle();
        int id = a.getResources().getIdentifier("snackbar_text", "id", a.getPackageName());
        return last(a.getWindow().getDecorView(), id);
    }

    private static String last(View v, int id) {
        String text = v.getId() == id ? ((TextView) v).getText().toString() : null;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                String child = last(((ViewGroup) v).getChildAt(i), id);
                text = child != null ? child : text;
            }
        }
        return text;
    }

    /** Server answer to one api.php call, params as the app sends them. */
    protected static JSONObject call(String params) throws Exception {
        String base = ApplicationProvider.getApplicationContext().getString(R.string.server_url);
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "api.php?" + params).openConnection();
        connection.setRequestMethod("POST");
        return new JSONObject(new String(read(connection.getInputStream()), "UTF-8"));
    }

    protected static byte[] read(InputStream in) throws Exception {
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
