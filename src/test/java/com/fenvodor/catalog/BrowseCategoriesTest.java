/*
 * Follows the Category tab into sub category and product list screens, checking which screen each
 * tap starts. tapRow clicks a row by its shown name, next opens the activity from the intent just
 * started, and loaded waits for the first page of a product list. A category with sub categories
 * opens SubCategoryActivity, while one without opens ProductListActivity directly. The last test
 * opens the sub category screen with an id the server does not know and checks the error path.
 */
package com.fenvodor.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.fenvodor.R;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.ProductListActivity;
import com.fenvodor.view.SubCategoryActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 4: Category tab, its sub categories, then a product list; the count rules pick the screen. */
public class BrowseCategoriesTest extends CatalogTestBase {

    @Test
    public void categoryThenSubCategoryThenProductList() throws Exception {
        MainActivity main = startHome();
        // Clothing has products and sub categories: its sub category screen
        tapRow(categoryTab(main), "Clothing");
        SubCategoryActivity sub = next(main, SubCategoryActivity.class);
        assertEquals("Clothing", sub.mTitle.getText().toString());
        final RecyclerView rows = (RecyclerView) sub.findViewById(R.id.sub_category_list);
        // Clothing has two sub categories, so the list is ready once two rows are attached.
        waitFor(() -> rows.getChildCount() == 2);
        // Men has no sub categories: its product list, with the count the server gave
        tapRow(rows, "Men");
        // peek leaves the intent queued so next can still open it; its extras carry the tapped id
        // and the count from the server.
        Intent intent = shadowOf(sub).peekNextStartedActivity();
        assertEquals("3", intent.getStringExtra("mCategoriesId"));
        assertEquals("3", intent.getStringExtra("productCount"));
        ProductListActivity list = loaded(next(sub, ProductListActivity.class));
        assertEquals("Men", list.mTitle.getText().toString());
        assertEquals(Arrays.asList("Classic T-shirt", "Oxford Shirt", "Slim Jeans"), names(list));
    }

    @Test
    public void categoryWithoutSubCategoriesOpensItsProductList() throws Exception {
        MainActivity main = startHome();
        tapRow(categoryTab(main), "Home & Living");
        // Home & Living has no sub categories, so the tap starts the product list directly; only
        // its first three names are compared.
        ProductListActivity list = loaded(next(main, ProductListActivity.class));
        assertEquals(Arrays.asList("Ceramic Mug", "Scented Candle", "Cotton Cushion"), names(list).subList(0, 3));
    }

    @Test
    public void unknownCategoryShowsTheServerMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubCategoryActivity.class);
        intent.putExtra("mCategoriesId", "99");
        intent.putExtra("categoryName", "Gone");
        final SubCategoryActivity sub = open(SubCategoryActivity.class, intent);
        waitFor(() -> "Category not found".equals(snack(sub)));
        // No adapter is set when the server answers with an error.
        assertNull(((RecyclerView) sub.findViewById(R.id.sub_category_list)).getAdapter());
    }
}
