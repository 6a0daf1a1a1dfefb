/*
 * Checks the product list screen: paged loading, switching between grid and list, pages read from
 * the local store when the server is down, row layouts chosen by the product_list_layout
 * preference, and an empty category. Most tests open the screen through productList, wait with
 * loaded, then read rows by name through names or the private row helper. Cart state is the shared
 * cart_count preference, which tap waits on after each row button. AppConstants.spageLimit sets
 * the page size for each test, and CatalogTestBase sets it back to 10 after each one.
 */
package com.fenvodor.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.database.ProductService;
import com.fenvodor.model.ProductMain;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.ProductDetailActivity;
import com.fenvodor.view.ProductListActivity;

import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 5: a category's product list, page by page, as grid or list, from the server or the cache. */
public class ProductListTest extends CatalogTestBase {

    /**
     * The five Clothing names in list order, shared by the paging and view-switch checks.
     */
    private static final java.util.List<String> CLOTHING = Arrays.asList(
            "Classic T-shirt", "Oxford Shirt", "Slim Jeans", "Summer Dress", "Wool Sweater");

    @Test
    public void pagesOnAndSwitchesGridAndList() throws Exception {
        // A page size of 2 with a count of 5 takes three pages (2, 2, 1), so reaching 5 items
        // proves later pages were fetched.
        AppConstants.spageLimit = "2";
        final ProductListActivity list = productList("2", "Clothing", "5");
        final RecyclerView view = (RecyclerView) list.findViewById(R.id.product_list);
        // the last row shows, so the next pages follow until all five are in
        waitFor(() -> view.getAdapter().getItemCount() == 5);
        assertEquals(CLOTHING, names(list));

        // view_text switches the layout manager and then names the other mode; the order of names
        // must survive both switches.
        list.findViewById(R.id.view_text).performClick();
        assertTrue(view.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("List", ((TextView) list.findViewById(R.id.view_text)).getText().toString());
        assertEquals(CLOTHING, names(list));
        list.findViewById(R.id.view_text).performClick();
        assertEquals("Grid", ((TextView) list.findViewById(R.id.view_text)).getText().toString());
        assertEquals(CLOTHING, names(list));
    }

    @Test
    public void storedPagesShowWithoutTheServer() throws Exception {
        assertEquals(Arrays.asList("Canvas Tote Bag", "Leather Backpack"), names(productList("6", "Bags", "2")));
        // The first open fills the store; with the server stopped, the second open must read the
        // same two products back, and finally restarts the server.
        stopServer();
        try {
            assertEquals(Arrays.asList("Canvas Tote Bag", "Leather Backpack"), names(productList("6", "Bags", "2")));
        } finally {
            startServer();
        }
    }

    @Test
    public void pageWithoutARibbonFlagIsStoredWhole() throws Exception {
        // The raw answer for category 6 is edited before it is stored, so the store receives a
        // product without ribbon_enabled.
        JSONObject answer = call("c=categories&action=productlist&id_category=6&current_page_number=1&page_limit=10");
        answer.getJSONObject("result").getJSONArray("category_products").getJSONObject(0).remove("ribbon_enabled");
        // The edited answer is parsed with the app's Gson into ProductMain and its products are
        // stored under category 6.
        new ProductService(RuntimeEnvironment.getApplication()).addProduct(MyApplication.getGsonInstance()
                .fromJson(answer.toString(), ProductMain.class).getmProduct(), "6", "1", "");
        // the list screen reads the stored page back, with both products
        assertEquals(Arrays.asList("Canvas Tote Bag", "Leather Backpack"), names(productList("6", "Bags", "2")));
    }

    @Test
    public void bannerCategoryExtraAndRowLayoutFromSettings() throws Exception {
        // The screen reads layout 2 from the preference when it builds its rows.
        SharedPreference.getInstance().save("product_list_layout", "2");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        // The id comes in the categoryid extra rather than mCategoriesId, and the list still loads
        // category 7's products.
        intent.putExtra("categoryid", "7");
        intent.putExtra("categoryName", "Watches");
        intent.putExtra("productCount", "2");
        ProductListActivity list = loaded(open(ProductListActivity.class, intent));
        assertEquals(Arrays.asList("Steel Watch", "Sport Watch"), names(list));
        View row = ((RecyclerView) list.findViewById(R.id.product_list)).getChildAt(0);
        // layout 2 rows carry the short description and the add-to-cart button
        assertEquals("Stainless steel analogue watch.",
                ((TextView) row.findViewById(R.id.product_short_description)).getText().toString());
        assertTrue(row.findViewById(R.id.add_to_cart) != null);
        // a row opens the product detail
        row.findViewById(R.id.product_name).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // Tapping the name starts the detail screen with that row's product id and name.
        assertEquals("8", detail.getStringExtra("product_id"));
        assertEquals("Steel Watch", detail.getStringExtra("product_name"));
    }

    @Test
    public void layoutThreeRowsKeepTheCartEqualAlsoFromTheCache() throws Exception {
        MainActivity home = startHome();
        SharedPreference.getInstance().save("product_list_layout", "3");
        AppConstants.spageLimit = "20";   // one page, so no later page rebinds the rows
        for (int open = 0; open < 2; open++) {   // the second list comes from the cache
            ProductListActivity list = productList("8", "Home & Living", "11");
            names(list);
            RecyclerView rows = (RecyclerView) list.findViewById(R.id.product_list);
            // Rows are found by name after names has laid out the list; the candle's shown price
            // is checked here and its struck old price at the end.
            assertEquals("$ 11.00", text(row(rows, "Scented Candle"), R.id.price));
            // a row without options, then two with options: each sends its own combination
            View cushion = row(rows, "Cotton Cushion");
            for (View row : Arrays.asList(row(rows, "Ceramic Mug"), cushion, row(rows, "Linen Throw"))) {
                // Layout 3 rows show their add area before any tap.
                assertEquals(View.VISIBLE, row.findViewById(R.id.addToCart_layout).getVisibility());
                if (row == cushion) {   // Yellow, not the default Blue
                    ((Spinner) row.findViewById(R.id.configurable_spinner)).setSelection(1);
                    shadowOf(Looper.getMainLooper()).idle();
                }
                // Each row goes 0, 1, 2, 1, 0 so the next row starts from an empty cart; at 0, tap
                // skips the row quantity check.
                tap(row, R.id.cart_layout, "1");
                if (row == cushion) {
                    // The cart is read back from the server for the saved cart_id, to show that
                    // the cushion's Yellow choice was sent as its own combination.
                    assertTrue(call("c=cartinfo&action=cartinfo&cart_id=" + SharedPreference.getInstance().getValue("cart_id"))
                            .toString().contains("\"id_product_attribute\":\"1202\""));
                }
                tap(row, R.id.quantity_plus, "2");
                tap(row, R.id.quantity_minus, "1");
                tap(row, R.id.quantity_minus, "0");
            }
            // scrolled to the end and back to the top, the rebound candle row keeps its struck old price
            for (int dy : new int[] {100000, -100000}) {
                // Scrolling far down and back up moves rows out and in again, so the candle row is
                // bound anew.
                rows.scrollBy(0, dy);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(View.VISIBLE, row(rows, "Scented Candle").findViewById(R.id.spl_price).getVisibility());
        }
        // a guest's tap on the drawer header drops the stored pages; fetched and read back again,
        // the cushion offers each colour once
        home.findViewById(R.id.profile_layout).performClick();
        // The first open after the click refills the store from the server and the second reads it
        // back, so the spinner count checks the stored copy.
        names(productList("8", "Home & Living", "11"));
        ProductListActivity cached = productList("8", "Home & Living", "11");
        names(cached);
        View cushion = row((RecyclerView) cached.findViewById(R.id.product_list), "Cotton Cushion");
        // Two entries, Blue and Yellow, the colours the cushion offered before.
        assertEquals(2, ((Spinner) cushion.findViewById(R.id.configurable_spinner)).getCount());
    }

    @Test
    public void layoutThreeOptionsShowTheirPriceAndAReusedRowStartsFromItsAddButton() throws Exception {
        startHome();
        SharedPreference.getInstance().save("product_list_layout", "3");
        ProductListActivity list = productList("8", "Home & Living", "11");
        names(list);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.product_list);
        View cushion = row(rows, "Cotton Cushion");
        // Option 1 is Yellow, whose 22.00 replaces the row's price.
        choose(cushion, 1);
        assertEquals("$ 22.00", text(cushion, R.id.price));
        // one holder bound twice, as the list recycles it: the mug in the cart, then the candle
        RecyclerView.ViewHolder holder = rows.getAdapter().createViewHolder(rows, 0);
        tap(bind(rows, holder, 0), R.id.cart_layout, "1");
        tap(holder.itemView, R.id.quantity_plus, "2");
        // Rebinding to the candle must reset the cart controls, showing the add button and hiding
        // the quantity, even though the mug left quantity 2 on this holder.
        View candle = bind(rows, holder, 1);
        assertEquals("Scented Candle", text(candle, R.id.product_name));
        assertEquals(View.VISIBLE, candle.findViewById(R.id.cart_layout).getVisibility());
        assertEquals(View.GONE, candle.findViewById(R.id.quantity_layout).getVisibility());
    }

    /**
     * Searches only attached children, so callers lay the list out first through names.
     */
    private static View row(RecyclerView rows, String name) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (name.equals(text(rows.getChildAt(i), R.id.product_name))) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    @Test
    public void categoryWithoutProductsSaysSo() throws Exception {
        // Id 99 has no products: the empty text shows, and the server's message arrives as a
        // snack.
        final ProductListActivity list = productList("99", "Gone", "0");
        assertEquals(View.VISIBLE, list.findViewById(R.id.no_product_text).getVisibility());
        waitFor(() -> "No products found".equals(snack(list)));
    }
}
