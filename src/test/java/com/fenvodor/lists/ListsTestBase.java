package com.fenvodor.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.fenvodor.ShopTestBase;
import com.fenvodor.controller.LoginController;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.AccountActivity;
import com.fenvodor.view.MainActivity;

import org.robolectric.Robolectric;

/**
 * The app from its start: home, sign-in through LoginController, the restarted home, and the
 * screens its More rows open.
 */
public abstract class ListsTestBase extends ShopTestBase {

    protected static final String DEMO_EMAIL = "demo@example.com";
    protected static final String DEMO_PASSWORD = "Demo1234";

    /** The activity started last (Robolectric hands them out newest first); the record is emptied. */
    protected static Intent lastStarted(Activity activity) {
        Intent last = shadowOf(activity).getNextStartedActivity();
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // older ones are dropped
        }
        return last;
    }

    /** Starts the app as a guest, signs in and returns the home screen the sign-in reopens. */
    protected static MainActivity startSignedIn(String email, String password) throws Exception {
        startHome();
        AccountActivity account = signIn(email, password);
        return startHome(Robolectric.buildActivity(MainActivity.class, lastStarted(account)));
    }

    /** Registers a customer on the server stand-in (no orders, wishlist or notifications) and signs in. */
    protected static MainActivity startAsNewCustomer() throws Exception {
        String email = newEmail();
        call("c=login&action=register&customer_firstname=New&customer_lastname=Buyer&passwd=Secret1&email=" + email);
        return startSignedIn(email, "Secret1");
    }

    /** Clicks a row of the More tab and starts the screen it opens. */
    protected static <T extends Activity> T openFromMore(MainActivity main, int rowId, Class<T> screen) {
        lastStarted(main);
        main.findViewById(rowId).performClick();
        Intent intent = lastStarted(main);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Places an order of one product for the signed-in customer; returns its number. */
    protected static String placeOrder(String productId) throws Exception {
        String customer = SharedPreference.getInstance().getValue("customerid");
        String cart = call("c=cart&action=addtocart&cart_id=0&quantity=1&id_product=" + productId + "&id_customer=" + customer)
                .getJSONObject("result").getString("cart_id");
        call("c=cart&action=shippingprice&id_carrier=1&cart_id=" + cart);
        return call("c=confirm&action=placeorder&payment_code=bankwire&cart_id=" + cart).getJSONObject("result").getString("orderid");
    }
}
