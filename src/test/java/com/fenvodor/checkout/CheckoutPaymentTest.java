/*
 * Checks the checkout's payment list, carrier choice and totals, then the review step and a guest
 * checkout, against the server's catalog. The signed-in tests build the cart and the address
 * through server calls and open the checkout as the cart would. The guest test instead sets the
 * guest flag in preferences and goes through the address form.
 */
package com.fenvodor.checkout;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.AddNewAddress;
import com.fenvodor.view.CheckoutActivity;
import com.fenvodor.view.CreditCardActivity;
import com.fenvodor.view.OrderConfirmActivity;

import org.junit.Test;

/**
 * Jobs 15 and 16: payment and shipping methods with the totals, then the order review.
 */
public class CheckoutPaymentTest extends CheckoutTestBase {

    @Test
    public void methodsAndTotalsFollowTheCarrier() throws Exception {
        signIn();
        addToCart("10", 2);
        addAddress("Jane");
        CheckoutActivity checkout = checkout();
        RecyclerView payments = (RecyclerView) checkout.findViewById(R.id.payment_list);
        // The server offers four payment methods and three carriers, and bank wire is already
        // chosen before the customer picks anything.
        assertEquals(4, payments.getAdapter().getItemCount());
        assertEquals("bankwire", checkout.mPaymentMethodCode);
        RadioGroup carriers = (RadioGroup) checkout.findViewById(R.id.shipping_methods);
        assertEquals(3, carriers.getChildCount());
        // 2 x 9.50, standard delivery 5.00, tax 10% of the goods
        assertEquals("$ 19.00", text(checkout, R.id.subtotal_value));
        assertEquals("$ 5.00", text(checkout, R.id.shipping_value));
        // 19.00 goods + 5.00 shipping + 1.90 tax = 25.90.
        assertEquals("$ 25.90", text(checkout, R.id.grand_total_value));

        carriers.getChildAt(1).performClick();
        // The second carrier's price comes from the server, so the test waits for it. The tax
        // stays 1.90 because it is taken on the goods only: 19.00 + 12.00 + 1.90 = 32.90.
        waitFor(() -> text(checkout, R.id.shipping_value).equals("$ 12.00"));
        assertEquals("$ 32.90", text(checkout, R.id.grand_total_value));

        // Row 1 of the payment list is cheque, and clicking a row sets the code at once.
        payments.getChildAt(1).performClick();
        assertEquals("cheque", checkout.mPaymentMethodCode);
    }

    @Test
    public void reviewListsTheCartThenPlaceOrderOpensThePaymentScreen() throws Exception {
        signIn();
        addToCart("10", 2);
        addToCart("6", 1);
        addAddress("Jane");
        CheckoutActivity checkout = checkout();
        checkout.findViewById(R.id.checkout_button).performClick();
        RecyclerView lines = (RecyclerView) checkout.findViewById(R.id.confirm_list);
        waitFor(() -> lines.getAdapter() != null && lines.getChildCount() == 2);
        // On the review the payment panel is hidden and the cart's lines are listed, with Ceramic
        // Mug first.
        assertEquals(View.GONE, checkout.findViewById(R.id.payment_panel).getVisibility());
        assertEquals("Ceramic Mug", ((TextView) lines.getChildAt(0).findViewById(R.id.product_name)).getText().toString());
        assertEquals("Bank wire", text(checkout, R.id.review_payment));
        assertEquals("$ 52.30", text(checkout, R.id.grand_total_value));

        checkout.findViewById(R.id.checkout_button).performClick();
        // Placing the order from the review starts the confirmation screen with the chosen payment
        // code. That screen is not followed here.
        Intent order = shadowOf(checkout).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("bankwire", order.getStringExtra("payment_code"));

        // Back from the review shows the payment panel again. From there, row 3 leads through a
        // new review to the card screen instead.
        checkout.onBackPressed();
        assertEquals(View.VISIBLE, checkout.findViewById(R.id.payment_panel).getVisibility());
        ((RecyclerView) checkout.findViewById(R.id.payment_list)).getChildAt(3).performClick();
        checkout.findViewById(R.id.checkout_button).performClick();
        waitFor(() -> checkout.findViewById(R.id.review_panel).getVisibility() == View.VISIBLE);
        checkout.findViewById(R.id.checkout_button).performClick();
        assertEquals(CreditCardActivity.class.getName(), shadowOf(checkout).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void guestChecksOutWithTheFormsAddress() throws Exception {
        SharedPreference pref = SharedPreference.getInstance();
        pref.save("currency_symbol", "$");
        addToCart("10", 1);
        // The guest flag is saved after the cart is made, and the form is opened as the guest path
        // opens it, with its email field filled.
        pref.save("guest_checkout_status", "1");
        AddNewAddress form = open(AddNewAddress.class, new Intent().putExtra("fromDefault", "guest"));
        Spinner country = (Spinner) form.findViewById(R.id.country_spinner);
        waitFor(() -> country.getCount() > 1);
        country.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        type(form, R.id.address_first_name, "Jane");
        type(form, R.id.address_last_name, "Dolan");
        type(form, R.id.address_email, "guest@example.com");
        type(form, R.id.address_phone, "0612345678");
        type(form, R.id.address_street, "3 rue Lepic");
        type(form, R.id.address_city, "Paris");
        type(form, R.id.address_zipcode, "75018");
        form.findViewById(R.id.address_save).performClick();
        CheckoutActivity checkout = next(form, CheckoutActivity.class);
        waitFor(() -> checkout.mPaymentMethodCode != null && text(checkout, R.id.grand_total_value).length() > 0);
        assertEquals("Jane Dolan", text(checkout, R.id.shipping_address_name));
        // One item: 9.50 + 0.95 tax + 5.00 shipping = 15.45. The email typed on the form ends up
        // in preferences.
        assertEquals("$ 15.45", text(checkout, R.id.grand_total_value));
        assertEquals("guest@example.com", pref.getValue("email"));
    }
}
