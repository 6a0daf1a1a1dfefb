/*
 * Binds the customer's product reviews to recycler rows, one MyReviewsResult per row. The
 * constructor casts the context to MyReviewsActivity, and every bind applies that activity's
 * shared fonts. Product pictures load through Picasso.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.model.MyReviewsResult;
import com.fenvodor.view.MyReviewsActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Rows of the customer's reviews: product picture and name, stars, title, text and date.
 */
public class MyReviewsAdapter extends RecyclerView.Adapter<MyReviewsAdapter.MyReviewsHolder> {
    private Context mContext;
    private List<MyReviewsResult> mReviewsResults;
    private MyReviewsActivity mMyReviewsActivity;

    public MyReviewsAdapter(Context mContext, List<MyReviewsResult> reviewsResults) {
        this.mContext = mContext;
        this.mReviewsResults = reviewsResults;
        // Throws a ClassCastException unless the adapter is created from a MyReviewsActivity.
        this.mMyReviewsActivity = (MyReviewsActivity) mContext;
    }

    @Override
    public int getItemCount() {
        return this.mReviewsResults.size();
    }

    @Override
    public void onBindViewHolder(final MyReviewsHolder holder, final int i) {
        MyReviewsResult review = mReviewsResults.get(i);
        // A placeholder shows until the image loads, and the image is then scaled and
        // center-cropped to 200 by 200 pixels.
        Picasso.with(mContext).load(review.getImage()).placeholder(R.drawable.place_holder).resize(200, 200).centerCrop().into(holder.mProductImage);
        holder.mProductName.setText(review.getProductname());
        holder.mTitle.setText(review.getTitle());
        holder.mDetail.setText(review.getDetail());
        holder.mDate.setText(review.getCreatedAt());
        // ratings arrives as text, e.g. "4.5".
        holder.mRating.setRating(Float.parseFloat(review.getRatings()));

        // The fonts come from the activity, so all rows share the same Typeface objects.
        holder.mProductName.setTypeface(mMyReviewsActivity.mRobotoMedium);
        holder.mTitle.setTypeface(mMyReviewsActivity.mRobotoMedium);
        holder.mDetail.setTypeface(mMyReviewsActivity.mRobotoRegular);
        holder.mDate.setTypeface(mMyReviewsActivity.mRobotoLight);
    }

    @Override
    public MyReviewsHolder onCreateViewHolder(final ViewGroup viewGroup, final int i) {
        View layoutView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.myreviews_adapter, viewGroup, false);
        return new MyReviewsHolder(layoutView);
    }

    /**
     * The row views are found once, when the row layout is inflated.
     */
    public class MyReviewsHolder extends RecyclerViewHolders {
        public ImageView mProductImage;
        public TextView mProductName;
        public RatingBar mRating;
        public TextView mTitle;
        public TextView mDetail;
        public TextView mDate;

        public MyReviewsHolder(View itemView) {
            super(itemView);
            mProductImage = (ImageView) itemView.findViewById(R.id.review_image);
            mProductName = (TextView) itemView.findViewById(R.id.review_product_name);
            mRating = (RatingBar) itemView.findViewById(R.id.review_rating);
            mTitle = (TextView) itemView.findViewById(R.id.review_title);
            mDetail = (TextView) itemView.findViewById(R.id.review_detail);
            mDate = (TextView) itemView.findViewById(R.id.review_date);
        }
    }
}
