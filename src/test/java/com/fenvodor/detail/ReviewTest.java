/*
 * Tests of the Ratings & reviews tab of ProductDetailActivity. The tab's rating criteria and the
 * write-review form are driven with real touch events and typed text. openForm waits until
 * detail.mRatingResult holds the criteria before opening the form. rateAll and drag then send
 * touch sequences to each criterion's RatingBar, whose values ReviewRatingsAdapter collects in
 * mRatingObject, keyed by criterion id. Submitted reviews are checked on the product, through
 * mProductDetail's review count and the tab's list and average. They are also checked in a newly
 * built MyReviewsActivity. The validation tests submit an incomplete form and expect the snackbar
 * to name what is missing.
 */
package com.fenvodor.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.fenvodor.R;
import com.fenvodor.adapter.ReviewRatingsAdapter;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.MyReviewsActivity;
import com.fenvodor.view.ProductDetailActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Job 10: rating criteria, then a review written on the Reviews tab, shown there and in "My reviews". */
public class ReviewTest extends DetailTestBase {

    @Test
    public void writtenReviewShowsOnTheProductAndInMyReviews() throws Exception {
        final ProductDetailActivity detail = detailFromList("4", "Women", "2", "Wool Sweater");
        // Submitting a review needs a signed-in customer, so customer 1 is stored before the form
        // is used.
        SharedPreference.getInstance().save("customerid", "1");
        final View reviews = openForm(detail);
        // The count before submitting lets the later checks expect exactly one more review.
        final int before = ((LinearLayout) reviews.findViewById(R.id.review_list)).getChildCount();
        rateAll(reviews, 4);
        fill(reviews, "Ann", "Warm and soft", "Nice wool, keeps me warm.");
        reviews.findViewById(R.id.review_submit).performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Thank you, your review has been submitted", ShadowToast.getTextOfLatestToast());

        // The product detail reloads after the thank-you toast; the test waits until its review
        // count has grown by one.
        waitFor(() -> detail.mProductDetail.getReviewCount() == before + 1);
        View tab = tab(detail, "Ratings & reviews");
        LinearLayout list = (LinearLayout) tab.findViewById(R.id.review_list);
        // The new review is appended, so it is the last row of the tab's list.
        assertEquals("Warm and soft", text(list.getChildAt(list.getChildCount() - 1), R.id.review_item_title));

        MyReviewsActivity mine = Robolectric.buildActivity(MyReviewsActivity.class).setup().get();
        final RecyclerView rows = layout((RecyclerView) mine.findViewById(R.id.reviews_list));
        waitFor(() -> rows.getAdapter() != null);
        // The first layout ran before the adapter arrived and produced no rows, so the list is
        // laid out again.
        layout(rows);
        assertTrue(containsText(rows.getChildAt(0), "Warm and soft"));

        // a second review of 5 stars: the tab's stars show the new average (4 and 5) at once
        final View again = openForm(detail);
        rateAll(again, 5);
        fill(again, "Bob", "Cosy", "Thick and cosy.");
        again.findViewById(R.id.review_submit).performClick();
        waitFor(() -> detail.mProductDetail.getReviewCount() == before + 2);
        // Both criteria get 5 stars this time, and the tab's average star bar is checked right
        // after the count rises.
        assertEquals(4.5f, ((RatingBar) tab(detail, "Ratings & reviews").findViewById(R.id.review_average_rating)).getRating(), 0);
    }

    @Test
    public void reviewNeedsEveryFieldAndEveryCriterion() throws Exception {
        final ProductDetailActivity detail = detailFromList("4", "Women", "2", "Summer Dress");
        View reviews = openForm(detail);
        // An empty form fails on the text fields first, before the ratings are checked.
        reviews.findViewById(R.id.review_submit).performClick();
        waitFor(() -> "All fields are mandatory".equals(snack(detail)));
        fill(reviews, "Ann", "Light dress", "Good for summer.");
        reviews.findViewById(R.id.review_submit).performClick();
        // With all text filled but no stars given, the next check rejects the missing ratings.
        waitFor(() -> "Please rate every criterion".equals(snack(detail)));
    }

    @Test
    public void starsDraggedPastTheBarCountAsFiveAndOne() throws Exception {
        final ProductDetailActivity detail = detailFromList("4", "Women", "2", "Summer Dress");
        RecyclerView criteria = layout((RecyclerView) openForm(detail).findViewById(R.id.review_ratings_list));
        RatingBar first = (RatingBar) criteria.getChildAt(0).findViewById(R.id.value_rating_bar);
        RatingBar second = (RatingBar) criteria.getChildAt(1).findViewById(R.id.value_rating_bar);
        // The first drag starts mid-bar and ends 20 pixels past the right edge, which records the
        // top value 5. The second ends left of the bar and records 1, not 0.
        drag(first, first.getWidth() / 2f, first.getWidth() + 20);
        drag(second, second.getWidth() / 2f, -second.getWidth() / 2f);
        JSONObject ratings = ((ReviewRatingsAdapter) criteria.getAdapter()).mRatingObject;
        // Ratings are stored under each criterion's id, taken from the detail's criteria in row
        // order.
        assertEquals(5, ratings.getInt(detail.mRatingResult.get(0).getId()));
        assertEquals(1, ratings.getInt(detail.mRatingResult.get(1).getId()));
    }

    private static void drag(RatingBar bar, float from, float to) {
        long now = SystemClock.uptimeMillis();
        // Each event uses the same time for down and event time, with y fixed at 5 so the touch
        // stays inside the bar's height.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, from, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, to, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, to, 5, 0));
    }

    /** The Reviews tab with its form open, once the criteria are in. */
    private static View openForm(final ProductDetailActivity detail) throws Exception {
        View reviews = tab(detail, "Ratings & reviews");
        // The criteria load asynchronously; the form is opened only once they are there, so its
        // ratings list can be built.
        waitFor(() -> detail.mRatingResult != null);
        reviews.findViewById(R.id.review_write_button).performClick();
        assertEquals(View.VISIBLE, reviews.findViewById(R.id.review_form).getVisibility());
        return reviews;
    }

    /** Taps the given star of every criterion row. */
    private static void rateAll(View reviews, int stars) {
        RecyclerView criteria = layout((RecyclerView) reviews.findViewById(R.id.review_ratings_list));
        // The product's rating setup has two criteria, so exactly two rows are expected.
        assertEquals(2, criteria.getChildCount());
        for (int i = 0; i < criteria.getChildCount(); i++) {
            RatingBar bar = (RatingBar) criteria.getChildAt(i).findViewById(R.id.value_rating_bar);
            // x is the middle of the chosen star. For a 500-pixel bar and 4 stars, 500 * 3.5 / 5 =
            // 350, well inside the fourth star and clear of its edges.
            float x = bar.getWidth() * (stars - 0.5f) / 5;
            long now = SystemClock.uptimeMillis();
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 5, 0));
            // A down and an up at the same point make a tap, which sets the rating directly.
            bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 5, 0));
            assertEquals(stars, (int) bar.getRating());
        }
    }

    private static void fill(View reviews, String nickname, String summary, String review) {
        ((EditText) reviews.findViewById(R.id.review_nickname)).setText(nickname);
        ((EditText) reviews.findViewById(R.id.review_summary)).setText(summary);
        ((EditText) reviews.findViewById(R.id.review_content)).setText(review);
    }

    private static boolean containsText(View v, String text) {
        // The whole text of a TextView must match; a substring does not count.
        if (v instanceof android.widget.TextView && text.equals(((android.widget.TextView) v).getText().toString())) {
            return true;
        }
        // Searches children depth first and stops at the first match.
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (containsText(((android.view.ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
