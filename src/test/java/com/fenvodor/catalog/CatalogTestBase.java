package com.fenvodor.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.ShopTestBase;
import com.fenvodor.fragment.CategoryFragment;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.ProductListActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.RuntimeEnvironment;

/**
 * Catalogue screens as a user reaches them: the home screen's Category tab, then the screens the
 * rows start, opened with the intents the app built.
 */
public abstract class CatalogTestBase extends ShopTestBase {

    @After
    public void defaultPageSize() {
        AppConstants.spageLimit = "10";
    }

    /** The list of the drawer's Category tab. */
    protected static RecyclerView categoryTab(MainActivity main) throws Exception {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof CategoryFragment && f.getView() != null) {
                final RecyclerView list = (RecyclerView) f.getView();
                waitFor(() -> list.getChildCount() > 0);
                return list;
            }
        }
        throw new AssertionError("no Category tab");
    }

    /** Taps the row of a category list (category_parent rows) that shows the name. */
    protected static void tapRow(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView text = (TextView) row.findViewById(R.id.category_header_name);
            if (text != null && name.equals(text.getText().toString())) {
                row.findViewById(R.id.parent_category_layout).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The product list screen of a category, opened as the Category tab opens it. */
    protected static ProductListActivity productList(String id, String name, String count) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class);
        intent.putExtra("mCategoriesId", id);
        intent.putExtra("categoryName", name);
        intent.putExtra("productCount", count);
        return loaded(open(ProductListActivity.class, intent));
    }

    /** Waits for the first page (or the failure) of a product list. */
    protected static ProductListActivity loaded(final ProductListActivity list) throws Exception {
        final RecyclerView view = (RecyclerView) list.findViewById(R.id.product_list);
        waitFor(() -> view.getAdapter().getItemCount() > 0
                || list.findViewById(R.id.no_product_text).getVisibility() == View.VISIBLE);
        return list;
    }

    /** Names of the products the list screen holds, in order. */
    protected static List<String> names(ProductListActivity list) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView view = (RecyclerView) list.findViewById(R.id.product_list);
        List<String> names = new ArrayList<>();
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 100000);
        for (int i = 0; i < view.getChildCount(); i++) {
            TextView name = (TextView) view.getChildAt(i).findViewById(R.id.product_name);
            assertNotNull(name);
            names.add(name.getText().toString());
        }
        assertEquals(view.getAdapter().getItemCount(), names.size());
        return names;
    }

    /** Picks an option of a layout 3 row's spinner. */
    protected static void choose(View row, int option) {
        ((Spinner) row.findViewById(R.id.configurable_spinner)).setSelection(option);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Binds a holder of the list's adapter to the position, as the list does when it recycles a row. */
    @SuppressWarnings("unchecked")
    protected static View bind(RecyclerView list, RecyclerView.ViewHolder holder, int position) {
        ((RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter()).bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** Taps a row's cart button, then the cart holds what the row shows. */
    protected static void tap(View row, int button, final String count) throws Exception {
        row.findViewById(button).performClick();
        waitFor(() -> count.equals(SharedPreference.getInstance().getValue("cart_count")));
        if (!count.equals("0")) {
            assertEquals(count, text(row, R.id.quantity_text));
        }
    }
}
