/*
 * Walks one signed-in customer from the home screen to a placed order, following each screen the
 * previous one starts instead of opening it directly. A new customer has no address, so the cart's
 * checkout button leads to the address form first, and the form's save leads on to the checkout.
 */
package com.fenvodor.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.view.AddNewAddress;
import com.fenvodor.view.CartActivity;
import com.fenvodor.view.CheckoutActivity;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.OrderConfirmActivity;

import org.junit.Test;

/**
 * The checkout from the app's start: home, cart, first address with a state, payment and
 * shipping, review, an order placed by bank wire.
 */
public class CheckoutFlowTest extends CheckoutTestBase {

    @Test
    public void signedInCustomerOrdersByBankWireFromTheCart() throws Exception {
        signIn();
        addToCart("10", 2);
        MainActivity main = startHome();
        main.mCartIcon.performClick();
        CartActivity cart = next(main, CartActivity.class);
        waitFor(() -> ((TextView) cart.findViewById(R.id.grandtotal_value)).length() > 0);
        cart.findViewById(R.id.checkout_button).performClick();
        // The test waits for a started intent before following it, because the click need not
        // start one at once.
        waitFor(() -> shadowOf(cart).peekNextStartedActivity() != null);

        AddNewAddress form = next(cart, AddNewAddress.class);
        Spinner country = (Spinner) form.findViewById(R.id.country_spinner);
        waitFor(() -> country.getCount() > 1);
        country.setSelection(1);
        Spinner state = (Spinner) form.findViewById(R.id.state_spinner);
        waitFor(() -> state.getCount() > 1);
        state.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        type(form, R.id.address_first_name, "Jane");
        type(form, R.id.address_last_name, "Dolan");
        type(form, R.id.address_phone, "555 123 4567");
        type(form, R.id.address_street, "1 Main Street");
        type(form, R.id.address_city, "Los Angeles");
        type(form, R.id.address_zipcode, "90001");
        form.findViewById(R.id.address_save).performClick();
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

        CheckoutActivity checkout = next(form, CheckoutActivity.class);
        // The address text is built as the street, then the city and country, then the postcode
        // and phone. Country entry 1 shows as United States.
        assertEquals("1 Main Street\nLos Angeles, United States\n90001, 555 123 4567", text(checkout, R.id.shipping_address_text));
        waitFor(() -> "bankwire".equals(checkout.mPaymentMethodCode) && text(checkout, R.id.grand_total_value).length() > 0);
        // The checkout button acts twice: the first press shows the review, whose payment label
        // the test waits for, and the second places the order.
        checkout.findViewById(R.id.checkout_button).performClick();
        waitFor(() -> text(checkout, R.id.review_payment).length() > 0);
        checkout.findViewById(R.id.checkout_button).performClick();

        OrderConfirmActivity order = next(checkout, OrderConfirmActivity.class);
        waitFor(() -> text(order, R.id.order_reference).length() > 0);
        assertEquals(order.getString(R.string.order_placed), text(order, R.id.order_status_title));
        // The confirmation's total ends with the grand total the checkout showed, whatever text
        // comes before it.
        assertTrue(text(order, R.id.order_total).endsWith(text(checkout, R.id.grand_total_value)));
    }
}
