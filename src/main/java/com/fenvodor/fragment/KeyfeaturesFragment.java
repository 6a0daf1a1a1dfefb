/*
 * Lists the current product's feature names and values vertically in the product screen's Key
 * features tab. The list is read from the hosting ProductDetailActivity's mFeature each time the
 * view is created, so it must be loaded before the tab is shown.
 */
package com.fenvodor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvodor.R;
import com.fenvodor.adapter.KeyFeaturesAdapter;
import com.fenvodor.view.ProductDetailActivity;

/**
 * Product detail Key features tab: the product's feature names and values.
 */
public class KeyfeaturesFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_keyfeatures, container, false);
        ProductDetailActivity productDetailActivity = (ProductDetailActivity) getActivity();
        RecyclerView featuresView = (RecyclerView) view.findViewById(R.id.keyfeatures_list);
        featuresView.setLayoutManager(new LinearLayoutManager(productDetailActivity));
        // The adapter gets the activity's feature list object itself, with the activity as its
        // context.
        featuresView.setAdapter(new KeyFeaturesAdapter(productDetailActivity, productDetailActivity.mFeature));
        return view;
    }
}
