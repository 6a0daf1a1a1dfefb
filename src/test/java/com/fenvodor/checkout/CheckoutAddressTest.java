/*
 * Drives the address form and the checkout's address picker, and checks both what the screens show
 * and what the server keeps. Each test signs in a new customer first, so the server starts with no
 * addresses. The picker is opened with the very intent the checkout started for a result, and its
 * result is handed back to the checkout.
 */
package com.fenvodor.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.fenvodor.R;
import com.fenvodor.util.AppConstants;
import com.fenvodor.view.AddNewAddress;
import com.fenvodor.view.ChangeAddress;
import com.fenvodor.view.CheckoutActivity;

import org.junit.Test;

/**
 * Job 14: the address form's validation and the checkout address list (pick, delete); the first
 * address with a state is in CheckoutFlowTest.
 */
public class CheckoutAddressTest extends CheckoutTestBase {

    /** The form as the cart opens it when the customer has no address yet. */
    private static AddNewAddress form() throws Exception {
        AddNewAddress form = open(AddNewAddress.class, new Intent());
        // The country list comes from the server, so no country can be picked until it holds more
        // than its first entry. Entry 0 is the one that draws the select-country message below.
        waitFor(() -> ((Spinner) form.findViewById(R.id.country_spinner)).getCount() > 1);
        return form;
    }

    private static void fill(AddNewAddress form, String phone) {
        type(form, R.id.address_first_name, "Jane");
        type(form, R.id.address_last_name, "Dolan");
        type(form, R.id.address_phone, phone);
        type(form, R.id.address_street, "12-Oak-Street");
        type(form, R.id.address_city, "Dallas");
        type(form, R.id.address_zipcode, "75201");
    }

    @Test
    public void invalidFormIsNotSent() throws Exception {
        signIn();
        AddNewAddress form = form();
        form.findViewById(R.id.address_save).performClick();
        assertEquals(AppConstants.getTextString(form, AppConstants.allFieldMandatoryText), snack(form));

        // Each failure is checked with the earlier ones cleared: filling the fields passes the
        // mandatory check, so a three-digit phone then draws the telephone message.
        fill(form, "555");
        ((Spinner) form.findViewById(R.id.country_spinner)).setSelection(2);
        // Idling the main looper lets the spinner's selection reach the form before the save.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.address_save).performClick();
        assertEquals(AppConstants.getTextString(form, AppConstants.invalidTelephoneText), snack(form));

        fill(form, "5551234567");
        ((Spinner) form.findViewById(R.id.country_spinner)).setSelection(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.address_save).performClick();
        assertEquals(AppConstants.getTextString(form, AppConstants.selectCountryText), snack(form));
        // Nothing is started and the server still has no address, so none of the three failures
        // sent the form.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertEquals(0, saved().length());
    }

    @Test
    public void listedStateIsRequiredAndHyphenatedCityIsSaved() throws Exception {
        signIn();
        AddNewAddress form = form();
        fill(form, "5551234567");
        type(form, R.id.address_city, "Winston-Salem");
        ((Spinner) form.findViewById(R.id.country_spinner)).setSelection(1);
        Spinner state = (Spinner) form.findViewById(R.id.state_spinner);
        // Picking a country with states fills the state list from the server. Leaving the state on
        // entry 0 counts as a missing field.
        waitFor(() -> state.getCount() > 1);
        form.findViewById(R.id.address_save).performClick();
        assertEquals(AppConstants.getTextString(form, AppConstants.allFieldMandatoryText), snack(form));
        assertEquals(0, saved().length());

        state.setSelection(1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        form.findViewById(R.id.address_save).performClick();
        // The save reaches the server asynchronously, so the test polls the saved list instead of
        // asserting at once.
        waitFor(() -> saved().length() == 1);
        assertEquals("Winston-Salem", saved().getJSONObject(0).getString("city"));
    }

    @Test
    public void changeAddressPicksAndDeletes() throws Exception {
        signIn();
        addToCart("6", 1);
        addAddress("Jane");
        String second = addAddress("Mary");
        CheckoutActivity checkout = checkout();
        checkout.findViewById(R.id.shipping_address_change).performClick();
        Intent pick = shadowOf(checkout).getNextStartedActivityForResult().intent;
        ChangeAddress list = open(ChangeAddress.class, pick);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.address_list);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 2);

        rows.getChildAt(0).findViewById(R.id.delete_address).performClick();
        waitFor(() -> rows.getAdapter().getItemCount() == 1 && rows.getChildCount() == 1);
        // Deleting the first row also removes Jane's address on the server. Mary's is left, with
        // the last name Doe that addAddress sends.
        assertEquals("Mary Doe", text(list, R.id.shipping_name));
        assertEquals(1, saved().length());

        rows.getChildAt(0).findViewById(R.id.radio_button).performClick();
        list.findViewById(R.id.change_address_done).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        assertEquals(second, shadowOf(list).getResultIntent().getStringExtra("idaddress"));
        // The checkout learns of the pick only when the picker's result is handed back to it with
        // the intent it started.
        shadowOf(checkout).receiveResult(pick, Activity.RESULT_OK, shadowOf(list).getResultIntent());
        assertEquals("Mary Doe", text(checkout, R.id.shipping_address_name));
        waitFor(() -> checkout.mPaymentMethodCode != null);
    }
}
