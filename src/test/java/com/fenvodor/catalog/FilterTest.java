package com.fenvodor.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.view.FilterActivity;
import com.fenvodor.view.ProductListActivity;

import java.util.Arrays;

import org.junit.Test;

/** Job 7: filtering the product list by attribute options on the filter screen. */
public class FilterTest extends CatalogTestBase {

    /** The filter screen the list's Filter choice opens, with the category's attributes in. */
    private static FilterActivity filter(ProductListActivity list, Intent[] started) throws Exception {
        assertEquals(View.VISIBLE, list.findViewById(R.id.filter_text).getVisibility());
        list.findViewById(R.id.filter_text).performClick();
        started[0] = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("productList", started[0].getStringExtra("filter"));
        FilterActivity filter = open(FilterActivity.class, started[0]);
        final RecyclerView view = (RecyclerView) filter.findViewById(R.id.filter_list);
        waitFor(() -> view.getAdapter() != null && view.getChildCount() > 0);
        return filter;
    }

    /** Taps the row of the filter list that shows the text: a parent expands, a child checks. */
    private static void tap(FilterActivity filter, String text) throws Exception {
        RecyclerView view = (RecyclerView) filter.findViewById(R.id.filter_list);
        for (int i = 0; i < view.getChildCount(); i++) {
            View row = view.getChildAt(i);
            TextView name = (TextView) row.findViewById(R.id.filter_header_name);
            if (name != null && text.equals(name.getText().toString())) {
                row.performClick();
                waitFor(() -> true);
                return;
            }
            name = (TextView) row.findViewById(R.id.filter_child_name);
            if (name != null && text.equals(name.getText().toString())) {
                ((CheckBox) row.findViewById(R.id.child_checkBox)).performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private static void apply(ProductListActivity list, FilterActivity filter, Intent started) throws Exception {
        filter.findViewById(R.id.apply_text).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filter).getResultCode());
        shadowOf(list).receiveResult(started, Activity.RESULT_OK, null);
        loaded(list);
    }

    @Test
    public void filtersByCheckedOptionsThenClearsThem() throws Exception {
        startHome(); // the home answer turns the filter on (filter_enable_status)
        ProductListActivity list = productList("2", "Clothing", "5");
        Intent[] started = new Intent[1];
        FilterActivity filter = filter(list, started);
        tap(filter, "Color");
        tap(filter, "Black");
        tap(filter, "Blue");
        apply(list, filter, started[0]);
        assertEquals(Arrays.asList("Classic T-shirt", "Summer Dress"), names(list));

        filter = filter(list, started);
        filter.findViewById(R.id.clear_text).performClick();
        apply(list, filter, started[0]);
        assertEquals(Arrays.asList("Classic T-shirt", "Oxford Shirt", "Slim Jeans", "Summer Dress", "Wool Sweater"), names(list));
    }
}
