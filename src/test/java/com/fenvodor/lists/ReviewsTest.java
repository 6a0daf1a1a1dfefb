/*
 * Signs in as the demo customer, opens the reviews screen from the More tab and checks the bottom
 * row for the seeded review's product, title and five-star rating.
 */
package com.fenvodor.lists;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.MyReviewsActivity;

import org.junit.Test;

public class ReviewsTest extends ListsTestBase {

    @Test
    public void signedInCustomerSeesOwnReviews() throws Exception {
        MainActivity main = startSignedIn(DEMO_EMAIL, DEMO_PASSWORD);
        MyReviewsActivity reviews = openFromMore(main, R.id.more_reviews, MyReviewsActivity.class);
        final RecyclerView list = (RecyclerView) reviews.findViewById(R.id.reviews_list);
        waitFor(() -> list.getChildCount() > 0);
        // The seeded review of the demo customer is the oldest, so the last row.
        View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals("Classic T-shirt", ((TextView) row.findViewById(R.id.review_product_name)).getText().toString());
        assertEquals("Great basic", ((TextView) row.findViewById(R.id.review_title)).getText().toString());
        // A delta of 0 demands exactly five stars.
        assertEquals(5f, ((RatingBar) row.findViewById(R.id.review_rating)).getRating(), 0f);
    }
}
