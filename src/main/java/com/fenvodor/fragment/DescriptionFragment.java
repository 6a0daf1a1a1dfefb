/*
 * Shows the current product's HTML description as styled text in the product screen's Description
 * tab, in the activity's regular font. The host must be a ProductDetailActivity.
 */
package com.fenvodor.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenvodor.R;
import com.fenvodor.customView.CustomTextView;
import com.fenvodor.view.ProductDetailActivity;

/**
 * Product detail Description tab: the product's HTML description.
 */
public class DescriptionFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_description, container, false);
        ProductDetailActivity productDetailActivity = (ProductDetailActivity) getActivity();
        CustomTextView description = (CustomTextView) view.findViewById(R.id.description_text);
        // Html.fromHtml turns tags such as <b> into text spans; the activity's mProductinfo must
        // already be set when this tab's view is created.
        description.setText(Html.fromHtml(productDetailActivity.mProductinfo.getDescription()));
        description.setTypeface(productDetailActivity.mRobotoRegular);
        return view;
    }
}
