package com.fenvodor.checkout;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.ShopTestBase;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.CheckoutActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in customer with a cart on the shop server stand-in (made through the server's own
 * calls, as sign-in and the cart leave them), and the checkout screens opened with the intents
 * the app builds.
 */
public abstract class CheckoutTestBase extends ShopTestBase {

    /** Registers a new customer on the server and signs in through the app. */
    protected static String signIn() throws Exception {
        String email = newEmail();
        call("c=login&action=register&customer_firstname=Jane&customer_lastname=Doe&passwd=secret1&email=" + email);
        // the home screen the sign-in starts is not followed
        shadowOf(signIn(email, "secret1")).getNextStartedActivity();
        SharedPreference.getInstance().save("currency_symbol", "$");
        return SharedPreference.getInstance().getValue("customerid");
    }

    /** Adds products without attributes to the customer's cart. */
    protected static void addToCart(String productId, int quantity) throws Exception {
        SharedPreference pref = SharedPreference.getInstance();
        JSONObject answer = call("c=cart&action=addtocart&id_customer=" + pref.getValue("customerid") + "&id_product=" + productId
                + "&quantity=" + quantity + "&cart_id=" + pref.getValue("cart_id") + "&id_product_attribute=0&store_id=1");
        pref.save("cart_id", answer.getJSONObject("result").getString("cart_id"));
        pref.save("cart_count", answer.getJSONObject("result").getString("cart_count"));
    }

    /** Saves an address for the customer as the address form does. */
    protected static String addAddress(String firstName) throws Exception {
        SharedPreference pref = SharedPreference.getInstance();
        return call("c=address&action=addaddress&id_customer=" + pref.getValue("customerid") + "&sessionid=" + pref.getValue("sessionid")
                + "&firstname=" + firstName + "&lastname=Doe&street=5-Elm-Street&city=Austin&postcode=73301&telephone=5551234567"
                + "&country_id=21&region_id=43&alias=1&store_id=1&method=andorid").getString("id_address");
    }

    /** The customer's addresses as the server keeps them. */
    protected static JSONArray saved() throws Exception {
        return call("c=address&action=getaddress&id_customer=" + SharedPreference.getInstance().getValue("customerid"))
                .getJSONArray("result");
    }

    /** The checkout as the cart opens it: with the answer of the initial address call. */
    protected static CheckoutActivity checkout() throws Exception {
        String address = call("c=checkout&action=checkoutaddress&id_customer=" + SharedPreference.getInstance().getValue("customerid")).toString();
        CheckoutActivity checkout = open(CheckoutActivity.class, new Intent().putExtra("address", address));
        waitFor(() -> checkout.mPaymentMethodCode != null && ((TextView) checkout.findViewById(R.id.grand_total_value)).length() > 0);
        // the first carrier's shipping price has come back
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return checkout;
    }
}
