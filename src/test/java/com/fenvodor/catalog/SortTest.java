/*
 * Checks that each entry picked in the product list's sort dialog reorders a category's rows as
 * the test server's catalog gives them.
 */
package com.fenvodor.catalog;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.fenvodor.R;
import com.fenvodor.view.ProductListActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: sorting the product list from its Sort choice. */
public class SortTest extends CatalogTestBase {

    /**
     * Picks one entry of the sort dialog by its position, then waits for the list to hold rows
     * again. The dialog is found as the latest one shown, so the click on the Sort label has to
     * come first.
     */
    private static void sortBy(final ProductListActivity list, int choice) throws Exception {
        list.findViewById(R.id.sort_text).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView choices = dialog.getListView();
        choices.performItemClick(null, choice, choice);
        final RecyclerView view = (RecyclerView) list.findViewById(R.id.product_list);
        waitFor(() -> view.getAdapter().getItemCount() > 0);
    }

    @Test
    public void sortsByPriceAndName() throws Exception {
        ProductListActivity list = productList("2", "Clothing", "5");
        // price charged: the special price where there is one
        sortBy(list, 1);
        assertEquals(Arrays.asList("Wool Sweater", "Slim Jeans", "Summer Dress", "Oxford Shirt", "Classic T-shirt"), names(list));
        sortBy(list, 2);
        // Entry 2 puts the names in plain alphabetical order.
        assertEquals(Arrays.asList("Classic T-shirt", "Oxford Shirt", "Slim Jeans", "Summer Dress", "Wool Sweater"), names(list));
        sortBy(list, 4);
        assertEquals(Arrays.asList("Summer Dress", "Classic T-shirt", "Oxford Shirt", "Slim Jeans", "Wool Sweater"), names(list));
    }
}
