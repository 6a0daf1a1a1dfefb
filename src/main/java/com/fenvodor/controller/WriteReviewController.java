/*
 * Drives the review tab of the product screen with two calls on the categories endpoint:
 * getRatings fetches the rating criteria of a product and writeReview posts a review. Each call
 * has its own callback, and both cast the context to ProductDetailActivity to report back. The
 * criteria arrive as a RatingMainModel at getratingSuccess or getratingFailure, and the submit
 * result reaches submitSuccessResponse or failure. A review's ratings travel as a single form
 * field holding the JSON text of the criterion-to-stars object.
 */
package com.fenvodor.controller;

import android.content.Context;

import com.fenvodor.R;
import com.fenvodor.model.RatingMainModel;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.util.VolleyCallback;
import com.fenvodor.view.ProductDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Reviews tab calls of ProductDetailActivity: the rating criteria of a product (getRatings) and
 * the submit of a review with a star value per criterion (writeReview).
 */
public class WriteReviewController {

    private Context mContext;
    /**
     * Last parsed criteria answer, replaced on each successful parse.
     */
    private RatingMainModel mRatingMainModel;

    public WriteReviewController(Context context) {
        mContext = context;
    }

    /**
     * Method: getRatings
     * @param productId
     */
    public void getRatings(String productId) {
        String url = AppConstants.sCategoriesController;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sRatingCriteria);
        params.put("id_product", productId);
        // Unlike the submit, this request carries no customer id, only the product.
        MyApplication.NetworkCall(url, params, ratingResponse);
    }

    VolleyCallback ratingResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                mRatingMainModel = MyApplication.getGsonInstance().fromJson(result, RatingMainModel.class);
                // A status other than "true", ignoring case, takes its message from errormsg in
                // the raw JSON.
                if (mRatingMainModel.getStatus().equalsIgnoreCase("true")) {
                    ((ProductDetailActivity) mContext).getratingSuccess(mRatingMainModel);
                } else {
                    ((ProductDetailActivity) mContext).getratingFailure(new JSONObject(result).getString("errormsg"));
                }
            } catch (Exception e) {
                // Parse errors, a null status or a missing errormsg all land here and show the
                // generic internal server error text.
                e.printStackTrace();
                ((ProductDetailActivity) mContext).getratingFailure(mContext.getString(R.string.internalServerErrorText));
            }
        }

        @Override
        public void Failure(String result) {
            ((ProductDetailActivity) mContext).getratingFailure(result);
        }
    };

    /**
     * Method: writeReview
     * @param productId
     * @param customerName
     * @param title
     * @param content
     * @param ratings JSON object {ratingId: stars}
     */
    public void writeReview(String productId, String customerName, String title, String content, JSONObject ratings) {
        String url = AppConstants.sCategoriesController;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sWriteReview);
        params.put("id_product", productId);
        // The customer id is read from preferences at call time, so it reflects whoever is signed
        // in when the review is sent.
        params.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        params.put("customer_name", customerName);
        params.put("title", title);
        params.put("content", content);
        // The whole object goes as one string, e.g. {"3":5,"4":2} for criterion 3 at five stars
        // and criterion 4 at two.
        params.put("ratings", ratings.toString());
        MyApplication.NetworkCall(url, params, writeReviewResponse);
    }

    VolleyCallback writeReviewResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                // The submit answer is read as plain JSON instead of a model, since only status,
                // result and errormsg are used.
                JSONObject resultObject = new JSONObject(result);
                // getString throws when status or result is absent, and the catch turns that into
                // the generic error text.
                if (resultObject.getString("status").equalsIgnoreCase("true")) {
                    ((ProductDetailActivity) mContext).submitSuccessResponse(resultObject.getString("result"));
                } else {
                    ((ProductDetailActivity) mContext).failure(resultObject.getString("errormsg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((ProductDetailActivity) mContext).failure(mContext.getString(R.string.internalServerErrorText));
            }
        }

        // Network failures reach the same failure handler as refused submits.
        @Override
        public void Failure(String result) {
            ((ProductDetailActivity) mContext).failure(result);
        }
    };
}
