/*
 * Robolectric tests that open ProductDetailActivity through the DetailTestBase helpers and check
 * what its tabs show for products with different content. The tests also cover the add-to-cart
 * button and the wishlist heart on the Overview tab. Each test opens a detail, waits for its
 * asynchronous load, and then reads views or shared state. The shared state is the
 * SharedPreference singleton (customerid, cart_count, display switches) and static fields such as
 * OverviewFragment.sProductAttributeId and ProductListActivity.sIsWishList. Where a test writes a
 * preference, it does so after startHome and before opening the detail, so the screen reads the
 * value while building itself.
 */
package com.fenvodor.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fenvodor.R;
import com.fenvodor.fragment.OverviewFragment;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.ProductDetailActivity;
import com.fenvodor.view.ProductListActivity;

import java.util.Arrays;

import org.junit.Test;

/** Job 8: the product detail tabs, their rules, add to cart and the wishlist toggle. */
public class ProductDetailTest extends DetailTestBase {

    @Test
    public void productFromTheListFillsEveryTab() throws Exception {
        ProductDetailActivity detail = detailFromList("3", "Men", "3", "Classic T-shirt");
        // All five titles in this order only appear for a product that has a description and key
        // features, with reviews enabled.
        assertEquals(Arrays.asList("Overview", "Description", "Related products", "Ratings & reviews", "Key features"),
                tabTitles(detail));

        View overview = tab(detail, "Overview");
        assertEquals("Classic T-shirt", text(overview, R.id.overview_name));
        assertEquals("$ 14.90", text(overview, R.id.overview_price));
        assertEquals("$ 19.90", text(overview, R.id.overview_spl_price));
        assertEquals("In stock", text(overview, R.id.overview_stock));
        // Three gallery images become three child views of the image strip.
        assertEquals(3, ((LinearLayout) overview.findViewById(R.id.overview_images)).getChildCount());
        // Size and Color, each a label and a spinner; the first values pick a combination
        assertEquals(4, ((LinearLayout) overview.findViewById(R.id.overview_attributes)).getChildCount());
        // The first value of each spinner gives combination id "101". The id is kept in a static
        // field, so it outlives the fragment and can carry over between detail screens.
        assertEquals("101", OverviewFragment.sProductAttributeId);

        assertTrue(text(tab(detail, "Description"), R.id.description_text).contains("organic cotton"));

        RecyclerView features = layout((RecyclerView) tab(detail, "Key features").findViewById(R.id.keyfeatures_list));
        assertEquals(2, features.getChildCount());
        assertEquals("Material", text(features.getChildAt(0), R.id.keyfeature_name));
        assertEquals("Cotton", text(features.getChildAt(0), R.id.keyfeature_value));
    }

    @Test
    public void descriptionAndKeyFeaturesOnlyWithContent() throws Exception {
        ProductDetailActivity detail = detailFromList("8", "Home & Living", "3", "Scented Candle");
        // Without description text or key features those tabs are left out, and with only three
        // tabs the TabLayout is fixed rather than scrollable.
        assertEquals(Arrays.asList("Overview", "Related products", "Ratings & reviews"), tabTitles(detail));
        assertEquals(TabLayout.MODE_FIXED, ((TabLayout) detail.findViewById(R.id.tab_layout)).getTabMode());
    }

    @Test
    public void reviewsOnlyWhenEnabled() throws Exception {
        startHome();
        // Saved before the detail opens, so the tab list is built without Ratings & reviews.
        SharedPreference.getInstance().save("review_rating_status", "false");
        ProductDetailActivity detail = loaded(detail("2", "Oxford Shirt"));
        assertEquals(Arrays.asList("Overview", "Description", "Related products", "Key features"), tabTitles(detail));
    }

    @Test
    public void unknownProductShowsTheServerMessage() throws Exception {
        startHome();
        final ProductDetailActivity detail = detail("999", "Gone");
        // The failure arrives asynchronously, so the test waits for a snackbar before reading it.
        // The pager gets no adapter because no tabs were built.
        waitFor(() -> snack(detail) != null);
        assertEquals("Product not found", snack(detail));
        assertNull(((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter());
    }

    @Test
    public void addToCartBeforeOrWithoutTheDetailAddsNothing() throws Exception {
        startHome();
        // With this display value set first, the bottom add-to-cart button is shown, as the next
        // assertion checks.
        SharedPreference.getInstance().save("cart_section_display", "2");
        final ProductDetailActivity detail = detail("999", "Gone");
        View add = detail.findViewById(R.id.add_to_cart_bottom_button);
        assertEquals(View.VISIBLE, add.getVisibility());
        // The first click may come before the failed load has answered and the second comes after
        // it; neither adds anything, so cart_count stays "0".
        add.performClick();
        waitFor(() -> snack(detail) != null);
        add.performClick();
        assertEquals("Product not found", snack(detail));
        assertEquals("0", SharedPreference.getInstance().getValue("cart_count"));
    }

    @Test
    public void addToCartSendsTheQuantityAndTheChosenCombination() throws Exception {
        final ProductDetailActivity detail = detailFromList("3", "Men", "3", "Classic T-shirt");
        View overview = tab(detail, "Overview");
        LinearLayout attributes = (LinearLayout) overview.findViewById(R.id.overview_attributes);
        ((Spinner) attributes.getChildAt(1)).setSelection(1);   // Size M
        ((Spinner) attributes.getChildAt(3)).setSelection(1);   // Color Black
        // Changing the spinners looks up the combination again; the Size M and Color Black pair
        // resolves to "104".
        waitFor(() -> "104".equals(OverviewFragment.sProductAttributeId));
        overview.findViewById(R.id.overview_quantity_plus).performClick();
        overview.findViewById(R.id.overview_quantity_plus).performClick();
        overview.findViewById(R.id.overview_quantity_minus).performClick();
        // From the starting quantity of 1, two plus clicks and one minus click leave 2.
        assertEquals("2", text(overview, R.id.overview_quantity));

        detail.findViewById(R.id.add_to_cart_bottom_button).performClick();
        waitFor(() -> "Added to cart".equals(snack(detail)));
        // The cart count becomes the quantity sent, 2, both in the stored preference and in the
        // toolbar badge.
        assertEquals("2", SharedPreference.getInstance().getValue("cart_count"));
        assertEquals("2", text(detail.getWindow().getDecorView(), R.id.cart_count));
    }

    @Test
    public void wishlistToggleNeedsASignedInCustomer() throws Exception {
        final ProductDetailActivity detail = detailFromList("3", "Men", "3", "Oxford Shirt");
        tab(detail, "Overview").findViewById(R.id.overview_wishlist).performClick();
        // No customerid is stored yet, so the heart only asks the user to sign in.
        waitFor(() -> "Please sign in first".equals(snack(detail)));

        SharedPreference.getInstance().save("customerid", "1");
        // The product's current wishlist state is read first, because the click flips it in either
        // direction and the expected message depends on which.
        final boolean before = detail.mProductDetail.getWishlist();
        tab(detail, "Overview").findViewById(R.id.overview_wishlist).performClick();
        waitFor(() -> detail.mProductDetail.getWishlist() != before);
        assertEquals(before ? "Removed from your wishlist" : "Added to your wishlist", snack(detail));
        assertTrue(ProductListActivity.sIsWishList);
        // A second click flips the state back, which leaves the product as it was for other tests.
        tab(detail, "Overview").findViewById(R.id.overview_wishlist).performClick();
        waitFor(() -> detail.mProductDetail.getWishlist() == before);
    }
}
