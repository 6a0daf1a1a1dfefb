/*
 * Checks the address book screen against the server: which row carries the default mark, setting
 * another default, deleting, and the form it opens to edit or add. Each test signs in a new
 * customer and adds the addresses through the server before opening the book.
 */
package com.fenvodor.checkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.fenvodor.R;
import com.fenvodor.view.AddNewAddress;
import com.fenvodor.view.MyAddressActivity;

import org.junit.Test;

/**
 * Job 26: the address book lists, sets the default, deletes, and opens the form to add or edit.
 */
public class MyAddressTest extends CheckoutTestBase {

    @Test
    public void listsSetsDefaultAndDeletes() throws Exception {
        signIn();
        addAddress("Jane");
        String second = addAddress("Mary");
        MyAddressActivity book = open(MyAddressActivity.class, new Intent());
        RecyclerView rows = (RecyclerView) book.findViewById(R.id.address_list);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 2);
        // The first address added is the default, so its row shows the default mark and the other
        // row shows the set-default button.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.my_address_default).getVisibility());
        assertEquals(View.VISIBLE, rows.getChildAt(1).findViewById(R.id.my_address_set_default).getVisibility());

        rows.getChildAt(1).findViewById(R.id.my_address_set_default).performClick();
        // Setting the default is waited on twice, first on the server and then in the redrawn
        // list. The rows keep their order, with Mary's second.
        waitFor(() -> saved().getJSONObject(1).getBoolean("is_default_address"));
        waitFor(() -> rows.getChildCount() == 2
                && rows.getChildAt(1).findViewById(R.id.my_address_default).getVisibility() == View.VISIBLE);
        assertEquals(second, saved().getJSONObject(1).getString("id_address"));

        // Deleting Jane's row leaves only Mary's address on the server.
        rows.getChildAt(0).findViewById(R.id.my_address_delete).performClick();
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals(1, saved().length());
        assertEquals(second, saved().getJSONObject(0).getString("id_address"));
    }

    @Test
    public void addAndEditOpenTheForm() throws Exception {
        signIn();
        addAddress("Jane");
        MyAddressActivity book = open(MyAddressActivity.class, new Intent());
        RecyclerView rows = (RecyclerView) book.findViewById(R.id.address_list);
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        rows.getChildAt(0).findViewById(R.id.my_address_edit).performClick();
        AddNewAddress edit = next(book, AddNewAddress.class);
        assertEquals("Jane", text(edit, R.id.address_first_name));
        // the address's own country and state are chosen once their lists arrive
        waitFor(() -> "Texas".equals(((Spinner) edit.findViewById(R.id.state_spinner)).getSelectedItem()));
        assertEquals("United States", ((Spinner) edit.findViewById(R.id.country_spinner)).getSelectedItem());
        // Only the last name and the city are changed; the rest of the form keeps what it was
        // given.
        type(edit, R.id.address_last_name, "Dolan");
        type(edit, R.id.address_city, "Houston");
        edit.findViewById(R.id.address_save).performClick();
        // The form closes itself once the edit is saved. The server then shows the new city, with
        // the country and region unchanged.
        waitFor(edit::isFinishing);
        assertEquals("Houston", saved().getJSONObject(0).getString("city"));
        assertEquals("United States", saved().getJSONObject(0).getString("country"));
        assertEquals("Texas", saved().getJSONObject(0).getString("region"));

        book.findViewById(R.id.add_new_address_layout).performClick();
        Intent add = shadowOf(book).getNextStartedActivity();
        // The add button opens the form marked with a fromDefault extra whose value is its own
        // key.
        assertEquals("fromDefault", add.getStringExtra("fromDefault"));
    }
}
