/*
 * Tests the change password screen for a freshly registered customer, reached as a user reaches
 * it: home, then the drawer header, then edit profile, then its change password button. Each
 * screen is opened from the intent the screen before it started. The first test checks that the
 * server rejects a wrong current password, that a change clears the form, and that a later sign-in
 * takes only the new password. The second test checks the form messages, one rule at a time.
 */
package com.fenvodor.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.widget.EditText;

import com.fenvodor.R;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.AccountActivity;
import com.fenvodor.view.ChangePasswordActivity;
import com.fenvodor.view.EditProfileActivity;
import com.fenvodor.view.MainActivity;

import org.junit.Test;

/** Job 25: change password, reached from the edit profile screen. */
public class ChangePasswordActivityTest extends AccountTestBase {

    /**
     * register leaves the account screen finishing with the home intent queued. Once a customer is
     * signed in, tapping the header starts edit profile.
     */
    private static ChangePasswordActivity changePassword(String email) throws Exception {
        MainActivity main = next(register(email), MainActivity.class);
        main.findViewById(R.id.profile_layout).performClick();
        EditProfileActivity edit = next(main, EditProfileActivity.class);
        click(edit, R.id.change_password_button);
        return next(edit, ChangePasswordActivity.class);
    }

    /**
     * Types all three fields and submits them together, so each call fully replaces the form's
     * previous input.
     */
    private static void fill(ChangePasswordActivity a, String oldPassword, String newPassword, String confirm) {
        type(a, R.id.old_password, oldPassword);
        type(a, R.id.new_password, newPassword);
        type(a, R.id.confirm_password, confirm);
        click(a, R.id.change_password_submit);
    }

    @Test
    public void changePasswordChecksOldOneThenSignInWithNewOne() throws Exception {
        String email = newEmail();
        ChangePasswordActivity change = changePassword(email);
        fill(change, "wrong12", "newpass1", "newpass1");
        // The old password is checked by the server, so its message shows here and the password
        // stays the same.
        waitSnack(change, "Your current password is incorrect");

        fill(change, PASSWORD, "newpass1", "newpass1");
        waitSnack(change, "Your password has been changed");
        // After a successful change the form is cleared, starting with the current password field.
        assertEquals("", ((EditText) change.findViewById(R.id.old_password)).getText().toString());

        // Clearing the preferences signs the app out, while the server keeps the changed password.
        asGuest();
        AccountActivity account = accountFromDrawer();
        type(account, R.id.login_email, email);
        type(account, R.id.login_password, PASSWORD);
        click(account, R.id.login_button);
        // The password set at registration no longer signs in.
        waitSnack(account, "Invalid e-mail or password");
        assertEquals("0", SharedPreference.getInstance().getValue("customerid"));
        type(account, R.id.login_password, "newpass1");
        click(account, R.id.login_button);
        waitFor(() -> !SharedPreference.getInstance().getValue("customerid").equals("0"));
        // Signing in with the new password stores the customer again.
        assertNotEquals("0", SharedPreference.getInstance().getValue("customer"));
    }

    @Test
    public void passwordValidationMessages() throws Exception {
        ChangePasswordActivity change = changePassword(newEmail());
        // The empty form is rejected first, then a three-letter password, then a confirmation that
        // differs.
        fill(change, "", "", "");
        waitSnack(change, AppConstants.getTextString(change, AppConstants.allFieldMandatoryText));
        fill(change, PASSWORD, "abc", "abc");
        waitSnack(change, AppConstants.getTextString(change, AppConstants.pwdInvalidText));
        fill(change, PASSWORD, "newpass1", "newpass2");
        waitSnack(change, AppConstants.getTextString(change, AppConstants.passwordMismatchAlertText));
    }
}
