/*
 * Tests of the Related products tab of ProductDetailActivity. relatedList waits for the tab's
 * RecyclerView to get its adapter and lays it out, so its rows exist as children for names and for
 * clicks. The tests check which products are listed and that a row opens another detail. They also
 * check the wishlist heart and the ProductListController it relies on, and the cart controls of
 * list layout 3. For layout 3, the layout number is saved in SharedPreference after startHome and
 * before the detail opens.
 */
package com.fenvodor.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.fenvodor.R;
import com.fenvodor.controller.ProductListController;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.ProductDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 9: the Related products tab, its wishlist action and the detail of a related product. */
public class RelatedProductsTest extends DetailTestBase {

    @Test
    public void relatedTabListsTheProductsOfTheSameFamily() throws Exception {
        ProductDetailActivity detail = detailFromList("3", "Men", "3", "Classic T-shirt");
        RecyclerView related = relatedList(detail);
        // The list shows the other products of the family in this order, without the product being
        // viewed.
        assertEquals(Arrays.asList("Oxford Shirt", "Slim Jeans", "Summer Dress", "Wool Sweater"), names(related));

        // A related product opens its own detail in place of this one
        related.getChildAt(0).findViewById(R.id.product_name).performClick();
        // Tapping a name starts a fresh ProductDetailActivity; loaded waits for it to fill before
        // its product is read.
        ProductDetailActivity other = loaded(next(detail, ProductDetailActivity.class));
        assertEquals("Oxford Shirt", other.mProductinfo.getName());
    }

    @Test
    public void relatedWishlistReachesTheDetailScreen() throws Exception {
        final ProductDetailActivity detail = detailFromList("7", "Watches", "2", "Steel Watch");
        View heart = relatedList(detail).getChildAt(0).findViewById(R.id.wishlist_image);
        heart.performClick();
        waitFor(() -> "Please sign in first".equals(snack(detail)));

        // With a customer id stored, the same heart now reaches the server, and the snackbar
        // reports a wishlist change in either direction.
        SharedPreference.getInstance().save("customerid", "1");
        heart.performClick();
        waitFor(() -> snack(detail) != null && snack(detail).contains("wishlist"));
    }

    @Test
    public void relatedTabsControllerAlsoTogglesTheWishlist() throws Exception {
        final ProductDetailActivity detail = detailFromList("7", "Watches", "2", "Steel Watch");
        // A newly registered customer is used, with a fresh email, so product 8 is not yet on its
        // wishlist and the add is expected to succeed.
        SharedPreference.getInstance().save("customerid", call("c=login&action=register&customer_firstname=Jane"
                + "&customer_lastname=Doe&passwd=secret1&email=" + newEmail()).getJSONObject("customerdetails").getString("id"));
        // the controller the Related tab builds with its view
        new ProductListController(detail, null).addWishlist("8", AppConstants.sAddWishlist, detail.mCategoryProduct);
        waitFor(() -> "Added to your wishlist".equals(snack(detail)));
    }

    @Test
    public void layoutThreePlusAndMinusKeepTheCartLineAtTheRowCount() throws Exception {
        RecyclerView related = layoutThreeRelated();
        // Cotton Cushion and Linen Throw, rows with options
        for (View row : Arrays.asList(related.getChildAt(1), related.getChildAt(2))) {
            // On each row, opening the cart line shows 1, plus raises it to 2, and two minus
            // clicks bring it down through 1 to 0.
            tap(row, R.id.cart_layout, "1");
            tap(row, R.id.quantity_plus, "2");
            tap(row, R.id.quantity_minus, "1");
            tap(row, R.id.quantity_minus, "0");
        }
        // The quantity changes happen in place on the row, and the last dialog shown is no longer
        // open afterwards.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void layoutThreeOptionsShowTheirPriceAndAReusedRowShowsOnlyItsOwnProduct() throws Exception {
        RecyclerView related = layoutThreeRelated();
        View cushion = related.getChildAt(1);
        choose(cushion, 1);
        // Choosing the second option of the cushion replaces the row's price with that option's
        // price.
        assertEquals("$ 22.00", text(cushion, R.id.price));
        // one holder bound twice, as the list recycles it: the reduced candle in the cart, then the vase
        RecyclerView.ViewHolder holder = related.getAdapter().createViewHolder(related, 0);
        assertEquals("$ 14.00", text(bind(related, holder, 0), R.id.spl_price));
        tap(holder.itemView, R.id.cart_layout, "1");
        View vase = bind(related, holder, 3);
        assertEquals("Glass Vase", text(vase, R.id.product_name));
        // The vase has no special price and nothing in the cart, so nothing left from the candle's
        // binding may remain. The row shows the plain cart button and hides the quantity controls.
        assertEquals("", text(vase, R.id.spl_price));
        assertEquals(View.VISIBLE, vase.findViewById(R.id.cart_layout).getVisibility());
        assertEquals(View.GONE, vase.findViewById(R.id.quantity_layout).getVisibility());
    }

    /** The related products of the Ceramic Mug, in layout 3. */
    private static RecyclerView layoutThreeRelated() throws Exception {
        startHome();
        // The layout preference must be stored before the detail opens, because the related list
        // picks its row layout when it is built.
        SharedPreference.getInstance().save("product_list_layout", "3");
        return relatedList(loaded(detail("10", "Ceramic Mug")));
    }

    private static RecyclerView relatedList(ProductDetailActivity detail) throws Exception {
        final RecyclerView list = (RecyclerView) tab(detail, "Related products").findViewById(R.id.related_products_list);
        // The adapter is set when the related products arrive, so the list is laid out only after
        // that.
        waitFor(() -> list.getAdapter() != null);
        return layout(list);
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Only rows that the layout produced are counted, which covers the whole short list here.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(text(list.getChildAt(i), R.id.product_name));
        }
        return names;
    }
}
