/*
 * Drives the filter screen that the product list starts for a result, then hands the result back
 * to the list. filter clicks filter_text, reads the intent from the shadow's started-for-result
 * record and opens FilterActivity from it, storing the intent in started[0] because apply must
 * pass that same intent to receiveResult. tap expands or collapses a group through its header row,
 * or checks an option through its child checkbox, and checked reads the check marks once the
 * looper has idled. The second test compares the rows with the static
 * FilterExpandableAdapter.mSelectedFilter.
 */
package com.fenvodor.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.adapter.FilterExpandableAdapter;
import com.fenvodor.view.FilterActivity;
import com.fenvodor.view.ProductListActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** Job 7: filtering the product list by attribute options on the filter screen. */
public class FilterTest extends CatalogTestBase {

    /** The filter screen the list's Filter choice opens, with the category's attributes in. */
    private static FilterActivity filter(ProductListActivity list, Intent[] started) throws Exception {
        // The filter choice only shows when the home answer has turned filtering on, which is why
        // each test calls startHome first.
        assertEquals(View.VISIBLE, list.findViewById(R.id.filter_text).getVisibility());
        list.findViewById(R.id.filter_text).performClick();
        // The array slot hands the intent back to the caller, since the return value is already
        // the filter screen.
        started[0] = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("productList", started[0].getStringExtra("filter"));
        FilterActivity filter = open(FilterActivity.class, started[0]);
        final RecyclerView view = (RecyclerView) filter.findViewById(R.id.filter_list);
        // The adapter arrives only after the attributes load, so both a set adapter and at least
        // one row are awaited.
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
                // The always-true condition makes this call only a pause after the expand, before
                // the next tap searches the rows.
                waitFor(() -> true);
                return;
            }
            // Header and child rows share one list, so each row is tried for both; for a child,
            // the checkbox is clicked and not the row.
            name = (TextView) row.findViewById(R.id.filter_child_name);
            if (name != null && text.equals(name.getText().toString())) {
                ((CheckBox) row.findViewById(R.id.child_checkBox)).performClick();
                return;
            }
        }
        // Only attached rows are searched, so a child of a collapsed group is not found.
        throw new AssertionError("no row " + text);
    }

    private static void apply(ProductListActivity list, FilterActivity filter, Intent started) throws Exception {
        filter.findViewById(R.id.apply_text).performClick();
        // Apply ends the screen with RESULT_OK, which Robolectric does not deliver to the list, so
        // the test passes it on with the started intent and waits for the reload.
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
        // Two of the five Clothing products match the checked colours.
        assertEquals(Arrays.asList("Classic T-shirt", "Summer Dress"), names(list));

        filter = filter(list, started);
        // Clear drops every choice, so all five products come back.
        filter.findViewById(R.id.clear_text).performClick();
        apply(list, filter, started[0]);
        assertEquals(Arrays.asList("Classic T-shirt", "Oxford Shirt", "Slim Jeans", "Summer Dress", "Wool Sweater"), names(list));
    }

    /** The options whose rows show a check mark, once the rows' animations are over. */
    private static List<String> checked(FilterActivity filter) {
        // Idling the looper for a second lets the expand and collapse animations end before the
        // rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView view = (RecyclerView) filter.findViewById(R.id.filter_list);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < view.getChildCount(); i++) {
            CheckBox box = (CheckBox) view.getChildAt(i).findViewById(R.id.child_checkBox);
            if (box != null && box.isChecked()) {
                // Only rows with a checked checkbox are collected, so header rows are skipped.
                names.add(((TextView) view.getChildAt(i).findViewById(R.id.filter_child_name)).getText().toString());
            }
        }
        return names;
    }

    @Test
    public void reboundOptionRowsShowAndKeepTheirOwnChoice() throws Exception {
        startHome();
        FilterActivity filter = filter(productList("2", "Clothing", "5"), new Intent[1]);
        tap(filter, "Color");
        tap(filter, "Black");
        // Closing Color frees its child rows for reuse by the next group that opens.
        tap(filter, "Color");
        checked(filter);
        // the rows of the closed Color group come back for Size, then for Color again
        tap(filter, "Size");
        // Size's rows reuse Color's holders and must not carry over the Black check.
        assertEquals(Arrays.asList(), checked(filter));
        tap(filter, "Size");
        checked(filter);
        tap(filter, "Color");
        assertEquals(Arrays.asList("Black"), checked(filter));
        // The static selection still holds only Black, so rebinding neither added nor dropped a
        // choice.
        assertEquals(Arrays.asList("Black"), FilterExpandableAdapter.mSelectedFilter);
    }
}
