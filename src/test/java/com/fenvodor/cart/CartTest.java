/*
 * Exercises the cart from adding lines on the home screen through the cart screen and on to
 * checkout. The helpers chain: add calls ProductListController.addToCart and waits for the shared
 * cart_count preference to reach the expected running total, openCart follows the intent the
 * toolbar icon starts into a CartActivity, and row lays out the list so that a view holder exists
 * for a position. Most tests check the cart_count preference alongside the totals the screen
 * shows. Worked figures: the mug at 9.50 and the tote at 24.00 give 33.50, plus 5.00 shipping and
 * 3.35 tax, 41.85.
 */
package com.fenvodor.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.ShopTestBase;
import com.fenvodor.controller.ProductListController;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.AddNewAddress;
import com.fenvodor.view.CartActivity;
import com.fenvodor.view.CheckoutActivity;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.ProductDetailActivity;
import com.fenvodor.view.ProductListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Cart jobs against the shop server stand-in (tax 10 %, shipping 5.00 under 50.00, SAVE10 = 10 %).
 */
public class CartTest extends ShopTestBase {

    /** Adds as a home product row does (ProductListController with the MainActivity). */
    private void add(MainActivity home, String productId, String quantity, String count) throws Exception {
        // count is the expected total across the whole cart, not this call's quantity: adding
        // quantity 2 of product 6 after one mug expects "3".
        new ProductListController(home).addToCart(productId, quantity, "0", "p" + productId);
        // The add finishes asynchronously, so the preference is polled before the toolbar badge is
        // compared with it.
        waitFor(() -> count.equals(SharedPreference.getInstance().getValue("cart_count")));
        assertEquals(count, home.mCartText.getText().toString());
    }

    /** Opens the cart from the toolbar icon of the screen and waits for its lines. */
    private CartActivity openCart(MainActivity home) throws Exception {
        home.mCartIcon.performClick();
        // Under Robolectric the click only records the intent; the helper checks its target and
        // builds the cart from that same intent.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(CartActivity.class.getName(), intent.getComponent().getClassName());
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, intent).setup().visible().get();
        // Either layout turning visible means the cart answer has arrived, with lines or empty.
        waitFor(() -> cart.findViewById(R.id.cart_layout).getVisibility() == View.VISIBLE
                || cart.findViewById(R.id.no_cart_layout).getVisibility() == View.VISIBLE);
        return cart;
    }

    private static View row(CartActivity cart, int position) {
        RecyclerView list = (RecyclerView) cart.findViewById(R.id.cart_list);
        // Measuring and laying out in a fixed 1000 by 5000 box makes the list create holders;
        // without it findViewHolderForAdapterPosition returns null and itemView would fail.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int lines(CartActivity cart) {
        // Counts adapter items, so lines are counted whether or not their rows are laid out.
        return ((RecyclerView) cart.findViewById(R.id.cart_list)).getAdapter().getItemCount();
    }

    /** Adds the Ceramic Mug (9.50) and the Canvas Tote Bag (24.00) and opens the cart. */
    private CartActivity cartWithTwoLines() throws Exception {
        MainActivity home = startHome();
        add(home, "10", "1", "1");
        add(home, "6", "1", "2");
        return openCart(home);
    }

    @Test
    public void addToCartFromHomeFollowsInToolbarCount() throws Exception {
        MainActivity home = startHome();
        add(home, "10", "1", "1");
        // Quantity 2 lifts the count from 1 to 3, and adding product 10 again gives 4, so repeat
        // adds accumulate.
        add(home, "6", "2", "3");
        add(home, "10", "1", "4");
        assertEquals(View.VISIBLE, home.mCartText.getVisibility());
    }

    @Test
    public void viewShowsLinesAndTotals() throws Exception {
        CartActivity cart = cartWithTwoLines();
        assertEquals(2, lines(cart));
        assertEquals("Ceramic Mug", ((TextView) row(cart, 0).findViewById(R.id.product_name)).getText().toString());
        // Two lines of quantity 1 each give 2 items.
        assertEquals("2 " + cart.getString(R.string.cart_items), text(cart, R.id.cart_item_count));
        assertEquals("$ 33.50", text(cart, R.id.subtotal_value));
        assertEquals("$ 5.00", text(cart, R.id.shipping_value));
        assertEquals("$ 3.35", text(cart, R.id.tax_value));
        // 33.50 subtotal + 5.00 shipping + 3.35 tax, the tax being a tenth of the subtotal.
        assertEquals("$ 41.85", text(cart, R.id.grandtotal_value));
        // Without a coupon the discount row stays hidden.
        assertEquals(View.GONE, cart.findViewById(R.id.discount_layout).getVisibility());
    }

    @Test
    public void quantityChangeUpdatesTotalsAndCount() throws Exception {
        CartActivity cart = cartWithTwoLines();
        // One more mug adds 9.50: the subtotal goes from 33.50 to 43.00, which is still under
        // 50.00 so shipping stays 5.00, and tax 4.30 gives 52.30.
        row(cart, 0).findViewById(R.id.quantity_plus).performClick();
        waitFor(() -> text(cart, R.id.subtotal_value).equals("$ 43.00"));
        // The preference counts quantities, so it reaches 3 while the cart still has 2 lines.
        assertEquals("3", SharedPreference.getInstance().getValue("cart_count"));
        assertEquals("2", ((TextView) row(cart, 0).findViewById(R.id.quantity_text)).getText().toString());
        assertEquals("$ 52.30", text(cart, R.id.grandtotal_value));
        // Minus undoes the plus, back to 33.50 and a count of 2.
        row(cart, 0).findViewById(R.id.quantity_minus).performClick();
        waitFor(() -> text(cart, R.id.subtotal_value).equals("$ 33.50"));
        assertEquals("2", SharedPreference.getInstance().getValue("cart_count"));
    }

    @Test
    public void deleteAfterConfirm() throws Exception {
        CartActivity cart = cartWithTwoLines();
        // The delete icon opens a confirm dialog; its negative button must leave both lines in
        // place.
        row(cart, 1).findViewById(R.id.delete_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(2, lines(cart));
        // Confirming removes the tote (24.00), leaving the mug's 9.50 and a count of 1.
        row(cart, 1).findViewById(R.id.delete_icon).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(cart, R.id.subtotal_value).equals("$ 9.50"));
        assertEquals(1, lines(cart));
        assertEquals("1", SharedPreference.getInstance().getValue("cart_count"));
    }

    @Test
    public void couponApplyWrongAndRemove() throws Exception {
        CartActivity cart = cartWithTwoLines();
        ((EditText) cart.findViewById(R.id.coupon_edit)).setText("SAVE10");
        cart.findViewById(R.id.coupon_apply).performClick();
        waitFor(() -> cart.findViewById(R.id.coupon_applied_layout).getVisibility() == View.VISIBLE);
        assertEquals("SAVE10", text(cart, R.id.coupon_title));
        // The discount is a tenth of 33.50; tax is then taken on the discounted 30.15, so 3.015
        // shows as 3.02 and the total as 38.17.
        assertEquals("- $ 3.35", text(cart, R.id.discount_value));
        assertEquals("$ 38.17", text(cart, R.id.grandtotal_value));   // 30.15 + 5.00 + 3.02

        // Removing the coupon brings back the entry field and the undiscounted 41.85.
        cart.findViewById(R.id.coupon_remove).performClick();
        waitFor(() -> cart.findViewById(R.id.coupon_entry_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, cart.findViewById(R.id.discount_layout).getVisibility());
        assertEquals("$ 41.85", text(cart, R.id.grandtotal_value));

        ((EditText) cart.findViewById(R.id.coupon_edit)).setText("NOPE");
        // An unknown code leaves the totals unchanged and shows the server's message as a snack.
        cart.findViewById(R.id.coupon_apply).performClick();
        waitFor(() -> snack(cart) != null);
        assertEquals("This voucher code is not valid", snack(cart));
        assertEquals("$ 41.85", text(cart, R.id.grandtotal_value));
    }

    @Test
    public void checkoutGoesOnWithTheCustomersAddressOrAsGuest() throws Exception {
        CartActivity cart = cartWithTwoLines();
        // With no customerid saved, checkout starts AddNewAddress at once, marked as a guest.
        cart.findViewById(R.id.checkout_button).performClick();
        Intent guest = shadowOf(cart).getNextStartedActivity();
        assertEquals(AddNewAddress.class.getName(), guest.getComponent().getClassName());
        assertEquals("guest", guest.getStringExtra("fromDefault"));

        // Once a customerid is saved, the same button starts CheckoutActivity only later, so the
        // test waits for the started intent before reading its address extra.
        SharedPreference.getInstance().save("customerid", "1");
        cart.findViewById(R.id.checkout_button).performClick();
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(cart).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertTrue(checkout.getStringExtra("address").contains("shipping_address"));
    }

    @Test
    public void listAndRelatedRowsFollowInCount() throws Exception {
        MainActivity home = startHome();
        add(home, "10", "1", "1");
        Intent category = new Intent(home, ProductListActivity.class).putExtra("mCategoriesId", "8")
                .putExtra("categoryName", "Home").putExtra("productCount", "3");
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, category).setup().get();
        // Setting product 10's line to quantity 3 moves the count from 1 to 3, so this call
        // replaces the quantity rather than adding to it.
        new ProductListController(list).cartQuantityUpdate("3", "10", "0", "0");
        waitFor(() -> "3".equals(SharedPreference.getInstance().getValue("cart_count")));

        Intent product = new Intent(home, ProductDetailActivity.class).putExtra("product_id", "11").putExtra("product_name", "Candle");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, product).setup().get();
        // A progress dialog is shown first so the final check can prove that deleteItem leaves no
        // dialog showing.
        detail.showProgDialiog();
        // Deleting the only line drops the count to 0 and hides the detail screen's badge.
        new ProductListController(detail).deleteItem("10", "0");
        waitFor(() -> "0".equals(SharedPreference.getInstance().getValue("cart_count")));
        assertEquals(View.GONE, detail.mCartText.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void quantityPastStockShowsServerMessage() throws Exception {
        MainActivity home = startHome();
        // Quantity 5 is the whole stock, so the next plus must be refused.
        add(home, "7", "5", "5");    // Leather Backpack, stock 5
        CartActivity cart = openCart(home);
        row(cart, 0).findViewById(R.id.quantity_plus).performClick();
        waitFor(() -> snack(cart) != null);
        assertEquals("Not enough stock for this product", snack(cart));
        // The refused change leaves both the row's quantity and the count at 5.
        assertEquals("5", ((TextView) row(cart, 0).findViewById(R.id.quantity_text)).getText().toString());
        assertEquals("5", SharedPreference.getInstance().getValue("cart_count"));
    }

    @Test
    public void emptyCartShowsServerMessage() throws Exception {
        MainActivity home = startHome();
        // Nothing was added, so the cart answer is empty and the no-cart layout shows the server's
        // text.
        CartActivity cart = openCart(home);
        assertEquals(View.GONE, cart.findViewById(R.id.cart_layout).getVisibility());
        assertEquals("Your cart is empty", text(cart, R.id.no_cart_msg));
    }
}
