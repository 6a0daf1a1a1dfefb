/*
 * Lists a product's key features as rows of name and value text, both drawn in the product detail
 * screen's regular Roboto face. The context must be a ProductDetailActivity: onCreateViewHolder
 * casts and stores it, and onBindViewHolder reads the typeface from it. This order works because
 * RecyclerView always creates a holder before binding it.
 */
package com.fenvodor.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvodor.R;
import com.fenvodor.customView.CustomTextView;
import com.fenvodor.model.Feature;
import com.fenvodor.view.ProductDetailActivity;

import java.util.List;

/**
 * Class which use to show Product id noted Key features in Product detail page.
 */
public class KeyFeaturesAdapter extends RecyclerView.Adapter<KeyFeaturesAdapter.KeyFeaturesViewHolder> {

    private Context mContext;
    private Feature mFeature;
    private List<Feature> mFeaturesList;
    private ProductDetailActivity mProductDetailActivity;

    // Constructor.
    public KeyFeaturesAdapter(Context context, List<Feature> featuresList) {
        this.mFeaturesList = featuresList;
        this.mContext = context;
    }

    @Override
    public int getItemCount() {
        return this.mFeaturesList.size();
    }

    @Override
    public void onBindViewHolder(KeyFeaturesViewHolder holder, int i) {
        // mFeature only keeps the item bound last; nothing outside this method reads it.
        mFeature = mFeaturesList.get(i);
        holder.mKeyfeatureName.setText(mFeature.getName());
        holder.mKeyfeatureValue.setText(mFeature.getValue());
        holder.mKeyfeatureName.setTypeface(mProductDetailActivity.mRobotoRegular);
        holder.mKeyfeatureValue.setTypeface(mProductDetailActivity.mRobotoRegular);
    }

    @Override
    public KeyFeaturesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // A context that is not a ProductDetailActivity throws ClassCastException here.
        mProductDetailActivity = (ProductDetailActivity) mContext;
        // With no parent given, the XML root's layout params are not applied, so the row takes the
        // layout manager's default params.
        View layoutView = LayoutInflater.from(mContext).inflate(R.layout.keyfeatures_item, null);
        KeyFeaturesViewHolder keyFeaturesViewHolder = new KeyFeaturesViewHolder(layoutView);
        return keyFeaturesViewHolder;
    }

    // View holder class of KeyFeaturesAdapter.
    public class KeyFeaturesViewHolder extends RecyclerViewHolders {

        public CustomTextView mKeyfeatureName, mKeyfeatureValue;

        public KeyFeaturesViewHolder(View itemView) {
            super(itemView);
            mKeyfeatureName = (CustomTextView) itemView.findViewById(R.id.keyfeature_name);
            mKeyfeatureValue = (CustomTextView) itemView.findViewById(R.id.keyfeature_value);
        }
    }
}
