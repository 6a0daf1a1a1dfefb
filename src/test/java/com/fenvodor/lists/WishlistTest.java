/*
 * A newly registered customer adds product 10 to the wishlist through ProductListController, as a
 * home row's button would. Once the home screen finishes, the customer opens the wishlist from the
 * More tab and finds the Ceramic Mug row. Deleting that only item must show the empty panel and
 * hide the list.
 */
package com.fenvodor.lists;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.controller.ProductListController;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.MyWishlistActivity;

import org.junit.Test;

public class WishlistTest extends ListsTestBase {

    @Test
    public void homeToggleReachesMyWishlistWhereTheItemIsRemoved() throws Exception {
        final MainActivity main = startAsNewCustomer();
        // The home rows' wishlist button: MainActivity.wishlistSuccess restarts the home screen.
        new ProductListController(main).addWishList("10", "addwishlist");
        waitFor(main::isFinishing);

        // main is finishing, but its views can still be clicked, and openFromMore builds the
        // wishlist screen from the captured intent.
        final MyWishlistActivity wishlist = openFromMore(main, R.id.more_wishlist, MyWishlistActivity.class);
        final RecyclerView list = (RecyclerView) wishlist.findViewById(R.id.mywishlist_list);
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        assertEquals("Ceramic Mug", ((TextView) row.findViewById(R.id.wishlist_name)).getText().toString());

        row.findViewById(R.id.wishlist_delete).performClick();
        final View empty = wishlist.findViewById(R.id.no_wishlist_layout);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        // With the last item removed, the list itself is hidden and not just emptied.
        assertEquals(View.GONE, list.getVisibility());
    }
}
