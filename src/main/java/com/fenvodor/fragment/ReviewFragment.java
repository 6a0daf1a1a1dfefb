/*
 * Fills the Reviews tab from the ProductDetail held by ProductDetailActivity and lets the customer
 * write a review. onCreateView shows the average rating, the review count and one inflated row per
 * review, wires the write and submit buttons and requests the rating criteria through
 * WriteReviewController. The write button opens the form only once the activity's mRatingResult
 * holds those criteria, building a ReviewRatingsAdapter over them. Submit validates the text
 * fields and the adapter's mRatingObject before sending, so the form depends on state kept by the
 * activity as well as this fragment.
 */
package com.fenvodor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import com.fenvodor.R;
import com.fenvodor.adapter.ReviewRatingsAdapter;
import com.fenvodor.controller.WriteReviewController;
import com.fenvodor.customView.CustomTextView;
import com.fenvodor.model.ProductDetail;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.CommonValidation;
import com.fenvodor.util.CustomBackground;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.ProductDetailActivity;

import java.util.Map;

/**
 * Product detail Reviews tab: the average rating and the product's reviews, and a form that rates
 * each criterion (ReviewRatingsAdapter) and submits a review through WriteReviewController.
 */
public class ReviewFragment extends Fragment {

    private ProductDetailActivity mProductDetailActivity;
    /**
     * Taken from the activity when the view is built; the header, the review rows and the guest
     * rule in writeClick all read it.
     */
    private ProductDetail mProductDetail;
    private WriteReviewController mWriteReviewController;
    /**
     * Assigned only in writeClick, so submitClick and reviewValidation, which read its
     * mRatingObject, rely on the form having been opened first.
     */
    private ReviewRatingsAdapter mReviewRatingsAdapter;
    private RecyclerView mRatingsView;
    private LinearLayout mReviewForm;
    private EditText mNickname, mSummary, mReview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_review, container, false);
        mProductDetailActivity = (ProductDetailActivity) getActivity();
        mProductDetail = mProductDetailActivity.mProductDetail;

        RatingBar averageRating = (RatingBar) view.findViewById(R.id.review_average_rating);
        // Not saved, so a re-attach after a reload shows the new average.
        averageRating.setSaveEnabled(false);
        averageRating.setRating((float) mProductDetail.getAverageRating());
        CustomTextView reviewCount = (CustomTextView) view.findViewById(R.id.review_count);
        reviewCount.setText(getString(R.string.reviews_count, mProductDetail.getReviewCount()));

        // The product's reviews
        LinearLayout reviewList = (LinearLayout) view.findViewById(R.id.review_list);
        for (Object object : mProductDetail.getProductReviews()) {
            // Each review is an untyped map read by its title, ratings, detail, customer_name and
            // created_at keys. Its ratings value is parsed from its text form, so 4 and "4" both
            // give 4.0f.
            Map<?, ?> review = (Map<?, ?>) object;
            // Inflated with the list as parent but without attaching, so the row gets the list's
            // layout params; addView attaches it afterwards.
            View row = inflater.inflate(R.layout.review_item, reviewList, false);
            ((CustomTextView) row.findViewById(R.id.review_item_title)).setText(String.valueOf(review.get("title")));
            ((RatingBar) row.findViewById(R.id.review_item_rating)).setRating(Float.parseFloat(String.valueOf(review.get("ratings"))));
            ((CustomTextView) row.findViewById(R.id.review_item_detail)).setText(String.valueOf(review.get("detail")));
            ((CustomTextView) row.findViewById(R.id.review_item_author)).setText(review.get("customer_name") + " - " + review.get("created_at"));
            reviewList.addView(row);
        }

        mReviewForm = (LinearLayout) view.findViewById(R.id.review_form);
        mRatingsView = (RecyclerView) view.findViewById(R.id.review_ratings_list);
        mRatingsView.setLayoutManager(new LinearLayoutManager(mProductDetailActivity));
        mNickname = (EditText) view.findViewById(R.id.review_nickname);
        mSummary = (EditText) view.findViewById(R.id.review_summary);
        mReview = (EditText) view.findViewById(R.id.review_content);
        View writeButton = view.findViewById(R.id.review_write_button);
        View submitButton = view.findViewById(R.id.review_submit);
        CustomBackground.setBackgroundText(writeButton);
        CustomBackground.setBackgroundText(submitButton);
        writeButton.setOnClickListener(writeClick);
        submitButton.setOnClickListener(submitClick);

        // The criteria arrive in the activity (getratingSuccess) before the form is opened.
        mWriteReviewController = new WriteReviewController(mProductDetailActivity);
        // Requested as soon as the tab is built, so that a later tap on the write button can
        // usually open the form without waiting.
        mWriteReviewController.getRatings(mProductDetailActivity.mProductId);
        return view;
    }

    // Opens the form: signed-in customers, or guests when the product takes guest reviews.
    private View.OnClickListener writeClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A customerid of "0" marks a guest. A guest is turned away unless getGuestComment is
            // exactly TRUE, so a null flag counts as false.
            if (SharedPreference.getInstance().getValue("customerid").equals("0")
                    && !Boolean.TRUE.equals(mProductDetail.getGuestComment())) {
                mProductDetailActivity.snackBar(getString(R.string.needLoginText));
                return;
            }
            // When the criteria are not loaded yet, the request is sent again with the progress
            // dialog shown, and this tap ends without opening the form.
            if (mProductDetailActivity.mRatingResult == null) {
                mProductDetailActivity.showProgDialiog();
                mWriteReviewController.getRatings(mProductDetailActivity.mProductId);
                return;
            }
            // A new adapter over the current criteria replaces any earlier one, and the form is
            // made visible only after the adapter is set.
            mReviewRatingsAdapter = new ReviewRatingsAdapter(mProductDetailActivity, mProductDetailActivity.mRatingResult);
            mRatingsView.setAdapter(mReviewRatingsAdapter);
            mReviewForm.setVisibility(View.VISIBLE);
        }
    };

    private View.OnClickListener submitClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String nickname = mNickname.getText().toString();
            String summary = mSummary.getText().toString();
            String review = mReview.getText().toString();
            if (reviewValidation(nickname, summary, review)) {
                mProductDetailActivity.showProgDialiog();
                // The patterns were checked against trimmed text, and the trimmed text is what is
                // sent, together with the ratings collected by the adapter.
                mWriteReviewController.writeReview(mProductDetailActivity.mProductId, nickname.trim(), summary.trim(),
                        review.trim(), mReviewRatingsAdapter.mRatingObject);
            }
        }
    };

    /**
     * Method: reviewValidation
     * Every field filled and every criterion rated; otherwise the message shows in the snack bar.
     * @return true when the review can be sent
     */
    private boolean reviewValidation(String nickname, String summary, String review) {
        // The checks run in order and stop at the first failure, so only one message shows: empty
        // fields first, then a pattern mismatch, then missing ratings.
        CommonValidation validation = new CommonValidation();
        if (validation.checkEmpty(nickname) || validation.checkEmpty(summary) || validation.checkEmpty(review)) {
            mProductDetailActivity.snackBar(AppConstants.getTextString(mProductDetailActivity, AppConstants.allFieldMandatoryText));
            return false;
        }
        if (!validation.checkRegExp(nickname.trim(), validation.NICK_NAME_pat) || !validation.checkRegExp(summary.trim(), validation.SUMMARY_PATTERN)
                || !validation.checkRegExp(review.trim(), validation.REVIEW_PATTERN)) {
            mProductDetailActivity.snackBar(getString(R.string.review_invalid_text));
            return false;
        }
        // Compares the length of the adapter's mRatingObject with the number of criteria; with 3
        // criteria, a length of 2 fails and 3 passes.
        if (mReviewRatingsAdapter.mRatingObject.length() < mProductDetailActivity.mRatingResult.size()) {
            mProductDetailActivity.snackBar(getString(R.string.review_rating_mandatory));
            return false;
        }
        return true;
    }
}
