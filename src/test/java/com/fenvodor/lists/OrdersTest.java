/*
 * Checks the orders screens for three kinds of user. A signed-in customer places one order through
 * ListsTestBase, opens it from the More tab and follows its row into the detail screen. The test
 * then checks that the detail's items, address and grand total agree with the list row. A request
 * for an unknown order id must end in a snackbar, a newly registered customer must see the empty
 * panels of orders and wishlist, and a guest tapping the orders row is sent to AccountActivity.
 */
package com.fenvodor.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.view.AccountActivity;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.MyOrdersActivity;
import com.fenvodor.view.MyOrdersDetailsActivity;
import com.fenvodor.view.MyWishlistActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class OrdersTest extends ListsTestBase {

    @Test
    public void signedInCustomerOpensOrdersAndAnOrderDetail() throws Exception {
        MainActivity main = startSignedIn(DEMO_EMAIL, DEMO_PASSWORD);
        // placeOrder adds quantity 1 of product 6, which is why the row reads "1 x Canvas Tote
        // Bag".
        String number = placeOrder("6");

        MyOrdersActivity orders = openFromMore(main, R.id.more_orders, MyOrdersActivity.class);
        final RecyclerView list = (RecyclerView) orders.findViewById(R.id.myorders_list);
        waitFor(() -> list.getChildCount() > 0);
        // Newest first.
        View row = list.getChildAt(0);
        assertEquals("Order #" + number, ((TextView) row.findViewById(R.id.order_id)).getText().toString());
        assertEquals("1 x Canvas Tote Bag", ((TextView) row.findViewById(R.id.order_products)).getText().toString());

        row.performClick();
        // The row tap starts the detail screen from the orders activity, so the record read is
        // that of orders, not main.
        Intent intent = lastStarted(orders);
        assertEquals(number, intent.getStringExtra("order_id"));
        MyOrdersDetailsActivity detail = Robolectric.buildActivity(MyOrdersDetailsActivity.class, intent).setup().get();
        final TextView total = (TextView) detail.findViewById(R.id.detail_grand_total);
        // An empty total means the detail response has not been shown yet.
        waitFor(() -> total.getText().length() > 0);
        // One line item, matching the single product ordered.
        assertEquals(1, ((LinearLayout) detail.findViewById(R.id.detail_items)).getChildCount());
        assertTrue(((TextView) detail.findViewById(R.id.detail_shipping_address)).getText().toString().contains("1 Main Street"));
        String amount = ((TextView) row.findViewById(R.id.order_amount)).getText().toString();
        // endsWith lets the total carry a label before the amount, as long as the amount matches
        // the list row.
        assertTrue(total.getText().toString().endsWith(amount));
    }

    @Test
    public void unknownOrderReachesInformationFailure() throws Exception {
        startSignedIn(DEMO_EMAIL, DEMO_PASSWORD);
        // The intent is built by hand with an id no order has, skipping the list entirely.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrdersDetailsActivity.class);
        intent.putExtra("order_id", "999999");
        final MyOrdersDetailsActivity detail = Robolectric.buildActivity(MyOrdersDetailsActivity.class, intent).setup().get();
        // The snackbar's text view exists only once a snackbar is shown, so its presence marks the
        // failure response.
        waitFor(() -> detail.findViewById(R.id.snackbar_text) != null);
        assertEquals("Order not found", ((TextView) detail.findViewById(R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void newCustomerSeesEmptyOrdersAndWishlistPanels() throws Exception {
        MainActivity main = startAsNewCustomer();

        MyOrdersActivity orders = openFromMore(main, R.id.more_orders, MyOrdersActivity.class);
        final View noOrders = orders.findViewById(R.id.no_orders_layout);
        waitFor(() -> noOrders.getVisibility() == View.VISIBLE);

        // openFromMore drains the record before clicking, so reusing main after the orders screen
        // still picks the wishlist intent.
        MyWishlistActivity wishlist = openFromMore(main, R.id.more_wishlist, MyWishlistActivity.class);
        final View noWishlist = wishlist.findViewById(R.id.no_wishlist_layout);
        waitFor(() -> noWishlist.getVisibility() == View.VISIBLE);
    }

    @Test
    public void guestGoesToAccountFromMore() throws Exception {
        MainActivity main = startHome();
        main.findViewById(R.id.more_orders).performClick();
        // Without a prior drain this still works, since lastStarted returns the newest start, the
        // one from the click.
        assertEquals(AccountActivity.class.getName(), lastStarted(main).getComponent().getClassName());
    }
}
