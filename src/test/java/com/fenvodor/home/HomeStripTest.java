/*
 * Drives the home screen's product strip under Robolectric as one guest-then-signed-in session.
 * The strip is found once its adapter is set, then forced into a layout wide enough to hold all
 * five rows, so each row's buttons can be clicked directly. Cart taps are counted through the
 * "cart_count" preference, and the wishlist heart is tried first as a guest, then with a customer
 * id saved. In between, one holder is bound to two positions to check that its price shows each
 * product's own value.
 */
package com.fenvodor.home;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvodor.R;
import com.fenvodor.ShopTestBase;
import com.fenvodor.adapter.SubzeroHomeAdapter;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The home product strip: every product adds to the cart, and the heart to the wishlist. */
public class HomeStripTest extends ShopTestBase {

    @Test
    public void everyProductAddsToTheCartAndTheHeartToTheWishlist() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-slot array, because the lambda below may only capture effectively final locals but
        // must still hand back the view it finds.
        final RecyclerView[] strip = new RecyclerView[1];
        waitFor(() -> (strip[0] = (RecyclerView) main.findViewById(R.id.home_product_recycler_view)) != null
                && strip[0].getAdapter() != null);
        // The very wide exact width gives the list room to create all five rows as children at
        // once, not only those a screen-sized width would fit.
        strip[0].measure(View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        strip[0].layout(0, 0, 100000, 2000);
        assertEquals(5, strip[0].getChildCount());
        View[] rows = new View[5];
        for (int i = 0; i < 5; i++) {
            rows[i] = strip[0].getChildAt(i);
        }

        View heart = rows[0].findViewById(R.id.product_wishlist);
        heart.performClick();
        // With no customer id stored, the heart only asks for sign-in.
        assertEquals("Please sign in first", snack(main));

        for (int i = 0; i < 5; i++) {
            rows[i].findViewById(R.id.add_to_cart).performClick();
            // Each tap should raise the stored count by one: the third tap (i = 2) waits for "3".
            final String count = String.valueOf(i + 1);
            waitFor(() -> count.equals(SharedPreference.getInstance().getValue("cart_count")));
        }

        // one holder bound twice, as the strip recycles it: the reduced T-shirt, then the tote bag
        SubzeroHomeAdapter adapter = (SubzeroHomeAdapter) strip[0].getAdapter();
        // A fresh holder outside the list, bound to position 0 and then 2, so any price left over
        // from position 0 would show as a mismatch with row 2.
        SubzeroHomeAdapter.SubzeroHomeListViewHolder holder = adapter.onCreateViewHolder(strip[0], 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals(text(rows[0], R.id.spl_price), text(holder.itemView, R.id.spl_price));
        adapter.onBindViewHolder(holder, 2);
        assertEquals(text(rows[2], R.id.spl_price), text(holder.itemView, R.id.spl_price));

        // Saving a customer id is enough to count as signed in, so the same heart now goes to the
        // wishlist call.
        SharedPreference.getInstance().save("customerid", "1");
        heart.performClick();
        // MainActivity.wishlistSuccess restarts the home screen
        waitFor(main::isFinishing);
    }
}
