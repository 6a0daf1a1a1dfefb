/*
 * Drives the account screen the way a user does, against the shop server that ShopTestBase starts:
 * registering with and without a picture, signing in, carrying a guest cart over, forgotten
 * password and the form checks. Each test opens the screen from the home drawer through
 * accountFromDrawer, types into fields, presses buttons, and then waits for a snack bar text or
 * for the stored "customerid" to leave "0". The server keeps customers for the whole run, so each
 * test registers a fresh address from newEmail. asGuest clears the stored preferences to act as a
 * later guest start while the customer stays on the server.
 */
package com.fenvodor.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.AccountActivity;
import com.fenvodor.view.MainActivity;

import org.json.JSONObject;
import org.junit.Test;

/** Jobs 20, 21 and 23: sign in, register with and without a picture, forgot password. */
public class AccountActivityTest extends AccountTestBase {

    @Test
    public void registerFromDrawerSignsInAndHeaderShowsCustomer() throws Exception {
        AccountActivity account = register(newEmail());
        assertTrue(account.isFinishing());
        // peekNextStartedActivity leaves the started intent queued, so next() below can still take
        // it; the intent back to home must carry FLAG_ACTIVITY_CLEAR_TOP.
        assertTrue((shadowOf(account).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity main = next(account, MainActivity.class);
        assertEquals("Anne Smith", ((TextView) main.findViewById(R.id.profile_name)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.signIn_signUp).getVisibility());
        // Registering without a picture stores an empty profile image string.
        assertEquals("", customer().getmProfileImage());
    }

    @Test
    public void registerWithPictureUploadsIt() throws Exception {
        AccountActivity account = accountFromDrawer();
        fillRegister(account, newEmail());
        byte[] picture = pickPicture(account, R.id.register_image);
        click(account, R.id.register_button);
        // The register answer arrives through the main looper, so the test polls until a customer
        // id is stored before reading the customer.
        waitFor(() -> !SharedPreference.getInstance().getValue("customerid").equals("0"));
        assertEquals("5551234567", customer().getmMobileNumber());
        // The stored profile image is a URL on the server; downloading it must give back the exact
        // picked PNG bytes.
        assertArrayEquals(picture, download(customer().getmProfileImage()));
    }

    @Test
    public void signInChecksPasswordAndShowsServerMessage() throws Exception {
        String email = newEmail();
        register(email);
        asGuest();
        AccountActivity account = accountFromDrawer();
        type(account, R.id.login_email, email);
        type(account, R.id.login_password, "wrong12");
        click(account, R.id.login_button);
        // A wrong password shows the server's own message and stores no customer id.
        waitSnack(account, "Invalid e-mail or password");
        assertEquals("0", SharedPreference.getInstance().getValue("customerid"));

        type(account, R.id.login_password, PASSWORD);
        click(account, R.id.login_button);
        waitFor(() -> !SharedPreference.getInstance().getValue("customerid").equals("0"));
        MainActivity main = next(account, MainActivity.class);
        assertEquals("Anne Smith", ((TextView) main.findViewById(R.id.profile_name)).getText().toString());
        assertEquals(email, customer().getmEmail());
    }

    @Test
    public void signInCarriesGuestCartOver() throws Exception {
        String email = newEmail();
        register(email);
        asGuest();
        // Builds a guest cart straight through the api (customer 0, cart 0, two of product 6) and
        // saves its cart_id as the app would, so that sign-in sends it along.
        JSONObject added = new JSONObject(new String(download(AppConstants.sBaseUrl
                + "api.php?c=cart&action=addtocart&id_customer=0&cart_id=0&id_product=6&id_product_attribute=0&quantity=2"), "UTF-8"));
        String cartId = added.getJSONObject("result").getString("cart_id");
        SharedPreference.getInstance().save("cart_id", cartId);
        AccountActivity account = accountFromDrawer();
        type(account, R.id.login_email, email);
        type(account, R.id.login_password, PASSWORD);
        click(account, R.id.login_button);
        waitFor(() -> !SharedPreference.getInstance().getValue("customerid").equals("0"));
        // The signed-in customer keeps the guest's cart id, and the count "2" is the quantity
        // added above.
        assertEquals(cartId, SharedPreference.getInstance().getValue("cart_id"));
        assertEquals("2", SharedPreference.getInstance().getValue("cart_count"));
    }

    @Test
    public void forgotPasswordForKnownAndUnknownEmail() throws Exception {
        String email = newEmail();
        register(email);
        asGuest();
        AccountActivity account = accountFromDrawer();
        click(account, R.id.forgot_password_link);
        type(account, R.id.forgot_email, email);
        click(account, R.id.forgot_button);
        // For a known address the sent message shows and the screen goes back to the login form.
        waitSnack(account, account.getString(R.string.account_forgot_password_sent));
        assertEquals(View.VISIBLE, account.findViewById(R.id.login_layout).getVisibility());

        click(account, R.id.forgot_password_link);
        type(account, R.id.forgot_email, newEmail());
        click(account, R.id.forgot_button);
        // For an unknown address the server's message shows and the forgot form stays open.
        waitSnack(account, "No account is registered with this e-mail");
        assertEquals(View.VISIBLE, account.findViewById(R.id.forgot_layout).getVisibility());
    }

    @Test
    public void loginValidationMessages() throws Exception {
        AccountActivity account = accountFromDrawer();
        click(account, R.id.login_button);
        // The checks run one at a time: empty e-mail first, then a missing password, then a
        // three-letter password that fails the password rule.
        waitSnack(account, AppConstants.getTextString(account, AppConstants.mailTextfieldEmptyAlertText));
        type(account, R.id.login_email, "anne@example.com");
        click(account, R.id.login_button);
        waitSnack(account, AppConstants.getTextString(account, AppConstants.pwdMandatoryText));
        type(account, R.id.login_password, "abc");
        click(account, R.id.login_button);
        waitSnack(account, AppConstants.getTextString(account, AppConstants.pwdInvalidText));
        assertEquals("0", SharedPreference.getInstance().getValue("customerid"));
    }

    @Test
    public void registerValidationMessages() throws Exception {
        AccountActivity account = accountFromDrawer();
        click(account, R.id.create_account_link);
        click(account, R.id.register_button);
        // With every field empty, the all-fields message comes before any other check.
        waitSnack(account, AppConstants.getTextString(account, AppConstants.allFieldMandatoryText));

        fillRegister(account, "anne@example");
        click(account, R.id.register_button);
        // "anne@example" has no dot after the @ and fails the e-mail rule.
        waitSnack(account, AppConstants.getTextString(account, AppConstants.invalidEmailText));

        fillRegister(account, newEmail());
        type(account, R.id.register_first_name, "Ann");
        click(account, R.id.register_button);
        // "Ann" fails the first-name rule, although every other field is valid.
        waitSnack(account, AppConstants.getTextString(account, AppConstants.invalidFirstNameText));

        fillRegister(account, newEmail());
        type(account, R.id.register_confirm_password, "secret2");
        click(account, R.id.register_button);
        waitSnack(account, AppConstants.getTextString(account, AppConstants.passwordMismatchAlertText));
        // No failed check finishes the screen or signs anyone in.
        assertFalse(account.isFinishing());
        assertEquals("0", SharedPreference.getInstance().getValue("customerid"));
    }
}
