/*
 * Lists rating criteria for a product review, each with a label and a RatingBar that the user sets
 * by tapping. A touch listener turns the point where the finger lifts into a whole star count from
 * 1 to 5 and shows it. It records the count under the criterion's id, as text in mRatingArray and
 * as an integer in mRatingObject, so mRatingObject gathers one entry per criterion rated. Public
 * fields expose the last star value and id, along with the accumulated map and JSON.
 * onCreateViewHolder casts the context to ProductDetailActivity to get the label typeface.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.fenvodor.R;
import com.fenvodor.customView.CustomTextView;
import com.fenvodor.model.RatingResult;
import com.fenvodor.view.ProductDetailActivity;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a Review ratings adapter
 */
public class ReviewRatingsAdapter extends RecyclerView.Adapter<ReviewRatingsAdapter.ReviewRatingsHolder> {
    public String mRatingId;
    public JSONObject mRatingObject;
    /**
     * Maps criterion id to star count as a String. Rating the same criterion again overwrites its
     * entry.
     */
    public HashMap<String, String> mRatingArray;
    private Context mContext;
    private ProductDetailActivity mProductDetailActivity;
    private List<RatingResult> mRatingList;
    private RatingResult mRating;
    public int mRatingValue, k;

    public ReviewRatingsAdapter(Context context, List<RatingResult> ratingResults) {
        mRatingValue = 0;
        k = 0;
        mRatingObject = new JSONObject();
        mRatingArray = new HashMap<>();
        mRatingList = ratingResults;
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return mRatingList.size();
    }

    @Override
    public void onBindViewHolder(final ReviewRatingsHolder holder, final int position) {
        // Layer 2 of a RatingBar's progress drawable holds the filled stars and layer 0 the empty
        // background; they are tinted yellow and gray.
        LayerDrawable stars = (LayerDrawable) holder.mRatingBar.getProgressDrawable();
        stars.getDrawable(2).setColorFilter(Color.YELLOW, PorterDuff.Mode.SRC_ATOP);
        stars.getDrawable(0).setColorFilter(Color.GRAY, PorterDuff.Mode.SRC_ATOP);
        mRating = mRatingList.get(position);

        holder.mValueText.setText(mRating.getLable());
        holder.mValueText.setTypeface(mProductDetailActivity.mRobotoRegular);

        holder.mRatingBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mRating = mRatingList.get(position);
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // Maps the touch x to stars. With a 200-pixel bar, x = 130 gives 130/200*5 =
                    // 3.25, truncated to 3, plus 1, so 4 stars. A touch at the right edge gives 6,
                    // and a touch left of the bar gives at most 1, so the clamp keeps the result
                    // between 1 and 5.
                    int starsval = Math.max(1, Math.min(5, (int) (motionEvent.getX() / holder.mRatingBar.getWidth() * 5) + 1));
                    holder.mRatingBar.setRating(starsval);
                    // Clearing the pressed state here pairs with setting it on ACTION_DOWN, which
                    // gives press feedback only while the finger is down.
                    view.setPressed(false);
                    mRatingValue = starsval;
                    mRatingId = mRating.getId();
                    int length = mRatingList.size();
                    String[] ids = new String[length];
                    for (int x = 0; x < length; x++) {
                        ids[x] = mRating.getId();
                        mRatingArray.put(mRating.getId(), starsval + "");
                    }
                    Log.e("Rating Array ===== ", mRatingArray + "");
                    for (int y = 0; y < length; y++) {
                        try {
                            // Integer.parseInt turns the stored text back into a number, so the
                            // JSON holds numeric values. A JSONException stops the loop.
                            mRatingObject.put(ids[y], Integer.parseInt(mRatingArray.get(ids[y])));
                        } catch (JSONException e) {
                            e.printStackTrace();
                            break;
                        }
                    }
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    view.setPressed(true);
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    view.setPressed(false);
                }
                // Returning true consumes every event, so the RatingBar's own touch handling never
                // runs and the rating changes only through this listener.
                return true;
            }
        });
    }

    @Override
    public ReviewRatingsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        mProductDetailActivity = (ProductDetailActivity) mContext;
        View view = LayoutInflater.from(mContext).inflate(R.layout.review_ratings_adapter, null);
        ReviewRatingsHolder reviewRatingsHolder = new ReviewRatingsHolder(view);
        return reviewRatingsHolder;
    }

    /**
     * This class initializes the review ratings method components
     */
    public class ReviewRatingsHolder extends RecyclerViewHolders {

        public CustomTextView mValueText;
        public RatingBar mRatingBar;

        public ReviewRatingsHolder(View itemView) {
            super(itemView);
            mValueText = (CustomTextView) itemView.findViewById(R.id.value_text);
            mRatingBar = (RatingBar) itemView.findViewById(R.id.value_rating_bar);

        }
    }
}
