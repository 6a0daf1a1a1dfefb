/*
 * Places orders with the checkout's four payment rows and checks what the confirmation or card
 * screen shows and what the server then keeps: orders, cart state and stock. placeOrder drives a
 * checkout to its review and returns the intent the last press starts. Each test opens that intent
 * itself as the screen to check, while cart and stock read the server directly.
 */
package com.fenvodor.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.fenvodor.R;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.util.WebViewController;
import com.fenvodor.view.CheckoutActivity;
import com.fenvodor.view.CreditCardActivity;
import com.fenvodor.view.OrderConfirmActivity;

import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;
import org.junit.Test;

/**
 * Jobs 17 to 19: an order placed by bank wire or cheque from the review, PayPal ending unpaid, and
 * the card page's end URLs.
 */
public class PlaceOrderTest extends CheckoutTestBase {

    /** From the review of a checkout, the chosen payment method's screen. */
    private static Intent placeOrder(int paymentRow) throws Exception {
        CheckoutActivity checkout = checkout();
        ((RecyclerView) checkout.findViewById(R.id.payment_list)).getChildAt(paymentRow).performClick();
        // The first press shows the review, and the second places the order with the payment row
        // picked above.
        checkout.findViewById(R.id.checkout_button).performClick();
        waitFor(() -> checkout.findViewById(R.id.review_panel).getVisibility() == View.VISIBLE);
        checkout.findViewById(R.id.checkout_button).performClick();
        // Only the intent is taken; the started screen is not run here.
        return shadowOf(checkout).getNextStartedActivity();
    }

    private static JSONObject cart() throws Exception {
        return call("c=cartinfo&action=cartinfo&cart_id=" + SharedPreference.getInstance().getValue("cart_id"));
    }

    private static String stock(String productId) throws Exception {
        return call("c=categories&action=productdetail&id_product=" + productId).getJSONObject("result").getJSONObject("productinfo").getString("stock");
    }

    @Test
    public void bankWireOrderShowsReferenceAndEmptiesCart() throws Exception {
        String customer = signIn();
        addToCart("10", 1);
        addAddress("Jane");
        OrderConfirmActivity order = open(OrderConfirmActivity.class, placeOrder(0));
        // The reference is filled in once the order call returns.
        waitFor(() -> text(order, R.id.order_reference).length() > 0);
        assertEquals(order.getString(R.string.order_placed), text(order, R.id.order_status_title));
        assertTrue(text(order, R.id.order_payment_details).contains("IBAN"));
        assertEquals("0", SharedPreference.getInstance().getValue("cart_count"));
        // A bank wire order empties the cart: the saved count is 0 and the server reports the cart
        // with status false.
        assertEquals("false", cart().getString("status"));
        JSONObject orders = call("c=confirm&action=myorders&id_customer=" + customer);
        String reference = orders.getJSONArray("result").getJSONObject(0).getString("real_order_id");
        // The reference shown is the order's real_order_id, set into the order_reference string.
        assertEquals(order.getString(R.string.order_reference, reference), text(order, R.id.order_reference));
    }

    @Test
    public void payPalEndsUnpaidWithoutOrder() throws Exception {
        // The PayPal keys are put in preferences before the checkout, so the confirmation can read
        // the client id.
        SharedPreference.getInstance().save("paypal_client_id", "client");
        SharedPreference.getInstance().save("paypal_secret_key", "secret");
        String customer = signIn();
        addToCart("10", 1);
        addAddress("Jane");
        String stock = stock("10");
        OrderConfirmActivity order = open(OrderConfirmActivity.class, placeOrder(2));
        waitFor(() -> text(order, R.id.order_status_message).length() > 0);
        assertEquals(order.getString(R.string.order_paypal_unpaid), text(order, R.id.order_status_title));
        assertEquals(View.VISIBLE, order.findViewById(R.id.order_status_message).getVisibility());
        assertEquals("client", OrderConfirmActivity.mPaypalClientId);
        // Volley's error for the stand-in's HTTP 401 refusal of the token call, made over HTTPS
        assertEquals("com.android.volley.AuthFailureError", text(order, R.id.order_status_message));
        // With the payment refused, nothing is ordered. The cart stays open, the stock matches
        // what was read before, and the customer has no order list, since optJSONArray gives null
        // for a missing result.
        assertEquals("true", cart().getString("status"));
        assertEquals(stock, stock("10"));
        assertEquals(null, call("c=confirm&action=myorders&id_customer=" + customer).optJSONArray("result"));
    }

    @Test
    public void cardPageEndsOnTheWatchedUrls() throws Exception {
        signIn();
        addToCart("10", 1);
        addAddress("Jane");
        CreditCardActivity card = open(CreditCardActivity.class, placeOrder(3));
        WebView web = (WebView) card.findViewById(R.id.card_web_view);
        String page = shadowOf(web).getLastLoadedUrl();
        assertTrue(page, page.contains("payment_code=card"));

        // The page the WebView loads is sent on to the failure URL: the card stand-in takes no payment.
        HttpURLConnection connection = (HttpURLConnection) new URL(page).openConnection();
        // HttpURLConnection follows the redirect itself, so after the 200 response getURL gives
        // the page it ended on.
        assertEquals(200, connection.getResponseCode());
        String end = connection.getURL().toString();
        assertTrue(end, end.endsWith("/payment_failure"));
        WebViewController client = (WebViewController) shadowOf(web).getWebViewClient();
        // The WebView client is called by hand with each end URL.
        client.onPageFinished(web, end);
        assertEquals(card.getString(R.string.card_failure), text(card, R.id.card_status));
        // A failed card payment leaves the cart open.
        assertEquals("true", cart().getString("status"));

        // The success URLs are built on the page's base up to api.php. The order id is read from
        // the orderid parameter, stops at any further parameter, and is empty when there is none,
        // giving 000042, 000043 and an empty id.
        client.onPageFinished(web, page.substring(0, page.indexOf("api.php")) + "payment_success?orderid=000042");
        assertEquals(card.getString(R.string.card_success, "000042"), text(card, R.id.card_status));
        client.onPageFinished(web, page.substring(0, page.indexOf("api.php")) + "payment_success?orderid=000043&lang=en");
        assertEquals(card.getString(R.string.card_success, "000043"), text(card, R.id.card_status));
        client.onPageFinished(web, page.substring(0, page.indexOf("api.php")) + "payment_success");
        assertEquals(card.getString(R.string.card_success, ""), text(card, R.id.card_status));
    }
}
