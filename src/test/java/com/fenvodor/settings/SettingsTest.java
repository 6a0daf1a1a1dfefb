/*
 * Drives the settings screen opened from the More tab and checks what its choices change
 * elsewhere. Picking French and Euro saves both to SharedPreference, after which the home screen's
 * texts and the Bags list prices change. The push switch turns off for a customer started by
 * startAsNewCustomer and stays off for a user started by startHome alone. Helpers from
 * ListsTestBase start activities and poll views. firstPrice builds a new product list on each
 * call, so its price always uses the currency saved at that moment.
 */
package com.fenvodor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Checkable;

import com.fenvodor.R;
import com.fenvodor.lists.ListsTestBase;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.ProductListActivity;
import com.fenvodor.view.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Jobs 31 and 29: language and currency from the More tab, and push on/off. */
public class SettingsTest extends ListsTestBase {

    @Test
    public void languageAndCurrencyChangeHomeTextsAndPrices() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class);
        MainActivity main = startHome(home);
        // Baseline in the starting currency; after the switch the same product reads € 22.08,
        // which is 0.92 of 24.00.
        assertEquals("$ 24.00", firstPrice());

        SettingActivity settings = openFromMore(main, R.id.more_settings, SettingActivity.class);
        // Home is moved to the stopped state it would reach behind the settings screen, so
        // home.restart() below can drive onRestart.
        home.pause().stop();
        tapRow(settings, R.id.language_list, "Français");
        tapRow(settings, R.id.currency_list, "Euro");
        // Once a row is chosen the cancel button reads OK, and both choices are already saved
        // before it is pressed, as the next two asserts show.
        assertEquals("OK", settings.mCancelBtn.getText().toString());
        assertEquals("2", SharedPreference.getInstance().getValue("id_language"));
        assertEquals("€", SharedPreference.getInstance().getValue("currency_symbol"));
        settings.mCancelBtn.performClick();
        assertTrue(settings.isFinishing());

        // back on the home screen, onRestart loads it again
        home.restart();
        // The home texts are read from a new MainActivity built from the intent that lastStarted
        // gives for main, after the restart.
        MainActivity again = startHome(Robolectric.buildActivity(MainActivity.class, lastStarted(main)));
        assertEquals("Contactez-nous", text(again, R.id.contact_us));
        assertEquals("€ 22.08", firstPrice());
    }

    @Test
    public void pushTurnsOffForTheCustomer() throws Exception {
        MainActivity main = startAsNewCustomer();
        SettingActivity settings = openFromMore(main, R.id.more_settings, SettingActivity.class);
        final View push = settings.findViewById(R.id.push_switch);
        // This customer starts with push on, so a single tap must turn it off, as the snackbar and
        // the saved isPush flag both confirm.
        assertTrue(((Checkable) push).isChecked());
        push.performClick();
        // Polls until the snackbar appears, so the asserts below run only after the toggle has
        // been handled.
        waitFor(() -> "Notifications are disabled".equals(snack(settings)));
        assertFalse(((Checkable) push).isChecked());
        assertFalse(SharedPreference.getInstance().getBoolean("isPush"));
    }

    @Test
    public void guestCannotTurnPushOn() throws Exception {
        // No customer is started here, unlike the previous test, so the switch is tapped without a
        // sign-in.
        MainActivity main = startHome();
        SettingActivity settings = openFromMore(main, R.id.more_settings, SettingActivity.class);
        final View push = settings.findViewById(R.id.push_switch);
        push.performClick();
        waitFor(() -> "Please sign in first".equals(snack(settings)));
        assertFalse(((Checkable) push).isChecked());
    }

    /** The first price of the Bags list, opened as the Category tab opens it. */
    private static String firstPrice() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        intent.putExtra("mCategoriesId", "6");
        intent.putExtra("categoryName", "Bags");
        intent.putExtra("productCount", "2");
        // A new list activity on every call, so the price is formatted with whatever currency is
        // saved when it runs.
        ProductListActivity list = Robolectric.buildActivity(ProductListActivity.class, intent).setup().get();
        final RecyclerView view = (RecyclerView) list.findViewById(R.id.product_list);
        // Rows may be bound only after setup returns, so this waits for the first child before
        // reading its price view.
        waitFor(() -> view.getChildCount() > 0);
        return text(view.getChildAt(0), R.id.price);
    }

    private static void tapRow(SettingActivity settings, int listId, String name) throws Exception {
        final RecyclerView list = (RecyclerView) settings.findViewById(listId);
        // Waits until exactly two rows are laid out, the count that both the language list and the
        // currency list are expected to show.
        waitFor(() -> list.getChildCount() == 2);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (name.equals(text(list.getChildAt(i), R.id.lang_currency_label))) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Fails with the missing label instead of returning without clicking anything.
        throw new AssertionError("no row " + name);
    }
}
