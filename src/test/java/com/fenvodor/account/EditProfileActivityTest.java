/*
 * Drives the profile edit screen the way a user reaches it: a fresh account is registered, its
 * home screen's drawer header is clicked, and the started edit screen is opened. Each test then
 * types into the form, taps save and waits for a snackbar. The outcome is checked against
 * customer(), against the bytes downloaded for the stored picture, against a main screen opened
 * after the save, or only against the snack text when the server is stopped. Each test uses a new
 * address from newEmail, so it edits its own customer.
 */
package com.fenvodor.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.util.AppConstants;
import com.fenvodor.view.EditProfileActivity;
import com.fenvodor.view.MainActivity;

import org.junit.Test;

/** Job 24: edit profile, reached from the drawer header of a signed-in customer. */
public class EditProfileActivityTest extends AccountTestBase {

    /**
     * Chains register, next and a click on profile_layout so the edit screen is reached as a
     * signed-in customer; each step's started activity feeds the next.
     */
    private static EditProfileActivity editProfile(String email) throws Exception {
        MainActivity main = next(register(email), MainActivity.class);
        main.findViewById(R.id.profile_layout).performClick();
        return next(main, EditProfileActivity.class);
    }

    @Test
    public void editProfileSavesNamesAndMobile() throws Exception {
        String email = newEmail();
        EditProfileActivity edit = editProfile(email);
        // The form opens prefilled with the registered first name and the new email, so the screen
        // has loaded the current customer before any typing.
        assertEquals("Anne", ((EditText) edit.findViewById(R.id.edit_first_name)).getText().toString());
        assertEquals(email, ((EditText) edit.findViewById(R.id.edit_email)).getText().toString());
        type(edit, R.id.edit_first_name, "Annie");
        type(edit, R.id.edit_mobile, "5559876543");
        click(edit, R.id.edit_save_button);
        waitSnack(edit, edit.getString(R.string.account_profile_updated));
        // Reading customer() after the snack shows the save reached the stored customer and not
        // only the form.
        assertEquals("Annie", customer().getmFirstName());
        assertEquals("5559876543", customer().getmMobileNumber());

        // A new main screen builds its header after the save; the expected name joins the edited
        // first name with the unchanged last name.
        MainActivity main = open(MainActivity.class, new Intent(edit, MainActivity.class));
        assertEquals("Annie Smith", ((TextView) main.findViewById(R.id.profile_name)).getText().toString());
    }

    @Test
    public void editProfileWithPictureUploadsIt() throws Exception {
        EditProfileActivity edit = editProfile(newEmail());
        // The bytes pickPicture returns are those given to the image view, so downloading the
        // stored image must return exactly these bytes.
        byte[] picture = pickPicture(edit, R.id.edit_profile_image);
        type(edit, R.id.edit_mobile, "5559876543");
        click(edit, R.id.edit_save_button);
        waitSnack(edit, edit.getString(R.string.account_profile_updated));
        assertArrayEquals(picture, download(customer().getmProfileImage()));
    }

    @Test
    public void editProfileSavedWithoutTheServerSaysSo() throws Exception {
        EditProfileActivity edit = editProfile(newEmail());
        type(edit, R.id.edit_mobile, "5559876543");
        // The server stops only after typing, so only the save call fails; finally restarts it so
        // later tests still have a server.
        stopServer();
        try {
            click(edit, R.id.edit_save_button);
            // Any snack text ending in Exception is accepted, so only the tail of the failure
            // message is checked.
            waitFor(() -> snack(edit) != null && snack(edit).endsWith("Exception"));
        } finally {
            startServer();
        }
    }

    @Test
    public void editProfileValidationMessages() throws Exception {
        EditProfileActivity edit = editProfile(newEmail());
        type(edit, R.id.edit_first_name, "");
        click(edit, R.id.edit_save_button);
        // The expected text comes from AppConstants.getTextString, so the check follows the
        // wording the app resolves for an empty first name.
        waitSnack(edit, AppConstants.getTextString(edit, AppConstants.firstNameTextfieldEmptyAlertText));
        type(edit, R.id.edit_first_name, "Anne");
        // A three-digit mobile is rejected, and the stored mobile still being empty shows the
        // invalid number never reached the customer.
        type(edit, R.id.edit_mobile, "555");
        click(edit, R.id.edit_save_button);
        waitSnack(edit, AppConstants.getTextString(edit, AppConstants.invalidTelephoneText));
        assertEquals("", customer().getmMobileNumber());
    }
}
