package com.fenvodor.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import com.fenvodor.R;
import com.fenvodor.ShopTestBase;
import com.fenvodor.model.Customer;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.AccountActivity;
import com.fenvodor.view.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;

/**
 * Account screens as a user drives them: typing into fields, pressing buttons, reading the snack
 * bar; the screens are opened with the intents the app starts.
 */
public abstract class AccountTestBase extends ShopTestBase {

    protected static final String PASSWORD = "secret1";

    /** A guest taps the drawer header. */
    protected static AccountActivity accountFromDrawer() throws Exception {
        MainActivity main = startHome();
        main.findViewById(R.id.profile_layout).performClick();
        return next(main, AccountActivity.class);
    }

    protected static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    protected static void waitSnack(final Activity a, final String text) throws Exception {
        try {
            waitFor(() -> text.equals(snack(a)));
        } catch (AssertionError e) {
            assertEquals(text, snack(a));
        }
    }

    protected static void fillRegister(AccountActivity a, String email) {
        click(a, R.id.create_account_link);
        type(a, R.id.register_first_name, "Anne");
        type(a, R.id.register_last_name, "Smith");
        type(a, R.id.register_email, email);
        type(a, R.id.register_mobile, "5551234567");
        type(a, R.id.register_password, PASSWORD);
        type(a, R.id.register_confirm_password, PASSWORD);
    }

    /** Registers through the app from its start; the customer is signed in afterwards. */
    protected static AccountActivity register(String email) throws Exception {
        AccountActivity a = accountFromDrawer();
        fillRegister(a, email);
        click(a, R.id.register_button);
        waitFor(() -> !SharedPreference.getInstance().getValue("customerid").equals("0"));
        return a;
    }

    /** The user picks a new picture through the screen's image view; returns its bytes. */
    protected static byte[] pickPicture(Activity a, int imageViewId) throws Exception {
        File file = File.createTempFile("picked", ".png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(a, imageViewId);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        return Files.readAllBytes(file.toPath());
    }

    /** What the server serves at url. */
    protected static byte[] download(String url) throws Exception {
        return read(new URL(url).openStream());
    }

    /** The signed-in customer as the app stored it. */
    protected static Customer customer() {
        return MyApplication.getGsonInstance().fromJson(SharedPreference.getInstance().getValue("customer"), Customer.class);
    }

    /** A later start of the app as a guest. */
    protected static void asGuest() {
        SharedPreference.getInstance().clearSharedPreference();
    }
}
