package com.fenvodor.checkout;

import android.content.Intent;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.ShopTestBase;
import com.fenvodor.model.Customer;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.CheckoutActivity;

import org.json.JSONObject;
import org.robolectric.shadows.ShadowDialog;

/**
 * A signed-in customer with a cart on the shop server stand-in (made through the server's own
 * calls, as sign-in and the cart leave them), and the checkout screens opened with the intents
 * the app builds.
 */
public abstract class CheckoutTestBase extends ShopTestBase {

    private static int sCount;

    /** Registers a new customer and keeps what sign-in keeps in the preferences. */
    protected static String signIn() throws Exception {
        String email = "checkout" + System.nanoTime() + (sCount++) + "@example.com";
        JSONObject answer = call("c=login&action=register&cart_id=0&customer_firstname=Jane&customer_lastname=Doe&email="
                + email + "&passwd=secret1&device_type=1&device_token=x");
        JSONObject details = answer.getJSONObject("customerdetails");
        Customer customer = new Customer();
        customer.setmCustomerId(details.getString("id"));
        customer.setmEmail(details.getString("email"));
        customer.setmFirstName(details.getString("first_name"));
        customer.setmLastName(details.getString("last_name"));
        customer.setmMobileNumber(details.getString("mobile_number"));
        customer.setmProfileImage(details.getString("profile_image"));
        customer.setmPushEnable(details.getBoolean("push_enable"));
        SharedPreference pref = SharedPreference.getInstance();
        pref.save("sessionid", answer.getString("sessionid"));
        pref.save("customerid", details.getString("id"));
        pref.save("customer", MyApplication.getGsonInstance().toJson(customer));
        pref.save("cart_id", answer.getString("cart_id"));
        pref.save("currency_symbol", "$");
        return details.getString("id");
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
