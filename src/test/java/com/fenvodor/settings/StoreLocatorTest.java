/*
 * Opens the store locator from the More tab and finds its pins as TextView children of the map
 * fragment's view. It taps each store's pin and checks that the locator's address and phone fields
 * show that store.
 */
package com.fenvodor.settings;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.lists.ListsTestBase;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.StoreLocatorActivity;

import org.junit.Test;

/** Job 32: the stores as markers on the map, each with its info window. */
public class StoreLocatorTest extends ListsTestBase {

    @Test
    public void storesShowAsMarkersWithTheirAddress() throws Exception {
        MainActivity main = startHome();
        final StoreLocatorActivity stores = openFromMore(main, R.id.more_store, StoreLocatorActivity.class);
        final ViewGroup map = (ViewGroup) stores.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        // Two stores give two pins; an info window becomes a third child only after a marker is
        // tapped.
        waitFor(() -> map.getChildCount() == 2);

        marker(map, "100 Market Street").performClick();
        assertEquals("100 Market Street\nSan Francisco,United States\n94105", text(stores, R.id.locator_address));
        assertEquals("+1 415 555 0100", text(stores, R.id.locator_phone));

        marker(map, "12 rue de Rivoli").performClick();
        // Still three children after the second tap, because the new info window replaced the
        // first one instead of being added beside it.
        assertEquals(3, map.getChildCount());
        assertEquals("12 rue de Rivoli\nParis,France\n75004", text(stores, R.id.locator_address));
    }

    private static View marker(ViewGroup map, String title) {
        for (int i = 0; i < map.getChildCount(); i++) {
            View child = map.getChildAt(i);
            // Matched with endsWith because a pin's text is a marker symbol and a space, followed
            // by the title.
            if (child instanceof TextView && ((TextView) child).getText().toString().endsWith(title)) {
                return child;
            }
        }
        throw new AssertionError("no marker " + title);
    }
}
