/*
 * Tests the contact form opened from the drawer's mail icon, plus the drawer's call icon. Each
 * form test fills all four fields through one helper and taps send. A successful send is seen by
 * the message field being emptied, or by the thank-you snackbar, while a failed check leaves the
 * fields as typed and shows a snackbar.
 */
package com.fenvodor.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;

import com.fenvodor.R;
import com.fenvodor.lists.ListsTestBase;
import com.fenvodor.view.ContactUsActivity;
import com.fenvodor.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 33: the contact form from the drawer's mail icon, and the drawer's call icon. */
public class ContactUsTest extends ListsTestBase {

    /**
     * Drains earlier starts before the tap, then checks that the tap targets ContactUsActivity
     * before building it.
     */
    private ContactUsActivity openFromDrawer() throws Exception {
        MainActivity main = startHome();
        lastStarted(main);
        main.findViewById(R.id.msg_img).performClick();
        Intent intent = lastStarted(main);
        assertEquals(ContactUsActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ContactUsActivity.class, intent).setup().get();
    }

    /**
     * Every call overwrites all four fields, so one screen can be reused for several sends in a
     * row.
     */
    private static void fill(ContactUsActivity contact, String name, String email, String phone, String message) {
        ((EditText) contact.findViewById(R.id.contact_name)).setText(name);
        ((EditText) contact.findViewById(R.id.contact_email)).setText(email);
        ((EditText) contact.findViewById(R.id.contact_phone)).setText(phone);
        ((EditText) contact.findViewById(R.id.contact_message)).setText(message);
        contact.findViewById(R.id.contact_send).performClick();
    }

    @Test
    public void messageIsSent() throws Exception {
        final ContactUsActivity contact = openFromDrawer();
        assertEquals("Contact us", text(contact, R.id.toolbar_title));
        fill(contact, "Jane Doe", "jane@example.com", "5551234567", "Where is my order? It was due on Monday.");
        waitFor(() -> "Thank you, your message has been sent to our team".equals(snack(contact)));
        assertEquals("", text(contact, R.id.contact_message));
    }

    @Test
    public void shortLocalPartLongTopLevelAndHyphenatedDomainAreSent() throws Exception {
        final ContactUsActivity contact = openFromDrawer();
        // A two-letter local part, a long top-level domain and a hyphenated domain must each pass
        // the email check.
        for (String email : new String[] {"jo@example.com", "jane@example.travel", "jane@mail-box.com"}) {
            fill(contact, "Jane Doe", email, "5551234567", "Hello");
            // fill puts "Hello" back each round, so an empty message field marks this round's send
            // as done.
            waitFor(() -> text(contact, R.id.contact_message).isEmpty());
        }
    }

    @Test
    public void emptyFieldsAreReportedBeforeSending() throws Exception {
        final ContactUsActivity contact = openFromDrawer();
        fill(contact, "", "", "", "");
        waitFor(() -> "All fields are mandatory".equals(snack(contact)));
        // Only the phone is left empty, which gives its own message instead of the general one.
        fill(contact, "Jane Doe", "jane@example.com", "", "Hello");
        waitFor(() -> "Enter your mobile number".equals(snack(contact)));
        // Nothing was sent, so the message text stays as typed.
        assertEquals("Hello", text(contact, R.id.contact_message));
    }

    @Test
    public void drawerCallDialsTheShop() throws Exception {
        // CALL_PHONE is granted up front, because the platform requires it for an ACTION_CALL
        // intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity main = startHome();
        lastStarted(main);
        main.findViewById(R.id.call_img).performClick();
        Intent call = lastStarted(main);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:+15550100100", call.getDataString());
    }
}
