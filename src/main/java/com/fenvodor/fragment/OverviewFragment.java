/*
 * Fills the product screen's Overview tab from the activity's ProductDetail and keeps the purchase
 * choice that the activity's add-to-cart reads. onCreateView builds the image strip, name, prices,
 * stock line, short description and one spinner per attribute. A spinner change re-runs
 * selectCombination, which finds the matching combination and updates sProductAttributeId and the
 * shown prices. The quantity buttons move sQuantityCount, which never drops below 1, and the
 * wishlist icon sends an add or delete request through ProductListController. Both static fields
 * are reset on each build, so they describe only the latest shown product.
 */
package com.fenvodor.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fenvodor.R;
import com.fenvodor.controller.ProductListController;
import com.fenvodor.customView.CustomTextView;
import com.fenvodor.model.CustomAttribute;
import com.fenvodor.model.KeyValues;
import com.fenvodor.model.ProductDetail;
import com.fenvodor.model.Productinfo;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.ProductDetailActivity;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Product detail Overview tab: images, name, prices, stock, the attribute choice and the quantity
 * that the activity's add-to-cart sends, and the wishlist toggle.
 */
public class OverviewFragment extends Fragment {

    // Read by ProductDetailActivity's add to cart.
    public static int sQuantityCount = 1;
    /**
     * Id of the chosen attribute combination; it stays null when the product has no attributes or
     * no combination holds all the chosen values.
     */
    public static String sProductAttributeId;

    private ProductDetailActivity mProductDetailActivity;
    private ProductDetail mProductDetail;
    private CustomTextView mPrice, mSpecialPrice, mQuantityText;
    /**
     * Spinners in the order of getKeyValuesList, matching the order in which selectCombination
     * reads the chosen values.
     */
    private List<Spinner> mAttributeSpinners = new ArrayList<>();
    /**
     * Currency symbol, read once per view build and put before every shown price.
     */
    private String mSymbol;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_overview, container, false);
        mProductDetailActivity = (ProductDetailActivity) getActivity();
        mProductDetail = mProductDetailActivity.mProductDetail;
        Productinfo productinfo = mProductDetail.getProductinfo();
        mSymbol = SharedPreference.getInstance().getValue("currency_symbol");

        // Images
        LinearLayout imageLayout = (LinearLayout) view.findViewById(R.id.overview_images);
        // Each image gets a fixed width of 600 pixels and full height, so the strip grows
        // sideways; Picasso shows the placeholder until the image loads.
        for (String image : mProductDetail.getImage()) {
            ImageView imageView = new ImageView(getActivity());
            imageView.setLayoutParams(new LinearLayout.LayoutParams(600, LinearLayout.LayoutParams.MATCH_PARENT));
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Picasso.with(getActivity()).load(image).placeholder(R.drawable.place_holder).into(imageView);
            imageLayout.addView(imageView);
        }

        CustomTextView name = (CustomTextView) view.findViewById(R.id.overview_name);
        name.setText(productinfo.getName());
        name.setTypeface(mProductDetailActivity.mRobotoMedium);

        // Prices, as in the product lists: the special price first and the regular one struck.
        mPrice = (CustomTextView) view.findViewById(R.id.overview_price);
        // Whenever a special price is set, this struck-through view holds the regular price.
        mSpecialPrice = (CustomTextView) view.findViewById(R.id.overview_spl_price);
        mSpecialPrice.setPaintFlags(mSpecialPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        setPrices(productinfo.getPrice(), productinfo.getSpecialprice());

        CustomTextView stock = (CustomTextView) view.findViewById(R.id.overview_stock);
        // Only a stock of exactly 0 shows the out-of-stock text; any other number shows in stock,
        // and text that is not a number makes parseInt throw.
        if (Integer.parseInt(productinfo.getStock()) == 0) {
            stock.setText(AppConstants.getTextString(getActivity(), AppConstants.outOfStockText));
        } else {
            stock.setText(getString(R.string.in_stock));
        }

        CustomTextView shortDescription = (CustomTextView) view.findViewById(R.id.overview_short_description);
        shortDescription.setText(productinfo.getDescriptionShort());
        shortDescription.setTypeface(mProductDetailActivity.mRobotoRegular);

        // Attributes: one spinner per attribute; the chosen values pick the combination.
        sProductAttributeId = null;
        // Cleared here, as the attribute id is reset just above, so a rebuilt view does not keep
        // the spinners of an earlier build.
        mAttributeSpinners.clear();
        LinearLayout attributeLayout = (LinearLayout) view.findViewById(R.id.overview_attributes);
        for (KeyValues keyValues : mProductDetail.getKeyValuesList()) {
            CustomTextView attributeName = new CustomTextView(getActivity());
            attributeName.setText(keyValues.getAttributeName());
            attributeName.setTextColor(getResources().getColor(R.color.attribute_text_name));
            attributeLayout.addView(attributeName);
            Spinner spinner = new Spinner(getActivity());
            // Each spinner lists that attribute's values and starts with the first one selected.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_text, keyValues.getAttributeValue());
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
            // All spinners share one listener, so a change in any of them re-checks the whole
            // choice.
            spinner.setOnItemSelectedListener(attributeSelected);
            attributeLayout.addView(spinner);
            mAttributeSpinners.add(spinner);
        }
        // Run once at once so that the id and prices match the spinners' first values before the
        // user picks; with no attributes the id stays null and the base prices stay.
        if (!mAttributeSpinners.isEmpty()) {
            selectCombination();
        }

        // Quantity
        sQuantityCount = 1;
        mQuantityText = (CustomTextView) view.findViewById(R.id.overview_quantity);
        mQuantityText.setText(String.valueOf(sQuantityCount));
        view.findViewById(R.id.overview_quantity_plus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sQuantityCount++;
                mQuantityText.setText(String.valueOf(sQuantityCount));
            }
        });
        view.findViewById(R.id.overview_quantity_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1, while plus has no upper bound.
                if (sQuantityCount > 1) {
                    sQuantityCount--;
                    mQuantityText.setText(String.valueOf(sQuantityCount));
                }
            }
        });

        // Wishlist
        ImageView wishlist = (ImageView) view.findViewById(R.id.overview_wishlist);
        // Hidden when the activity's wishlist status is "false"; the filled icon is shown only to
        // a signed-in customer whose product is already on the wishlist.
        if (mProductDetailActivity.mWishlistStatus.equals("false")) {
            wishlist.setVisibility(View.GONE);
        }
        if (!SharedPreference.getInstance().getValue("customerid").equals("0") && mProductDetail.getWishlist()) {
            wishlist.setImageResource(R.drawable.ic_wishlist_enable);
        }
        wishlist.setOnClickListener(wishlistClick);
        return view;
    }

    /**
     * Method: setPrices
     * @param price
     * @param specialPrice
     */
    private void setPrices(String price, String specialPrice) {
        // The special price counts as set unless it equals the not_set text, ignoring case. For
        // example, with price 50 and special price 40 the main view shows the symbol and 40 and
        // the struck view shows 50; with not_set the main view shows 50 and the struck view is
        // empty.
        if (!specialPrice.equalsIgnoreCase(getString(R.string.not_set))) {
            mPrice.setText(mSymbol + " " + specialPrice);
            mSpecialPrice.setText(mSymbol + " " + price);
        } else {
            mPrice.setText(mSymbol + " " + price);
            mSpecialPrice.setText("");
        }
    }

    /**
     * Method: selectCombination
     * The combination whose values hold every chosen value gives the attribute id and prices.
     */
    private void selectCombination() {
        // String.valueOf turns a missing selection into the text "null", which then matches no
        // combination.
        List<String> chosen = new ArrayList<>();
        for (Spinner spinner : mAttributeSpinners) {
            chosen.add(String.valueOf(spinner.getSelectedItem()));
        }
        // Reset first, so that with no match the id is null while the prices keep whatever they
        // last showed.
        sProductAttributeId = null;
        for (CustomAttribute customAttribute : mProductDetail.getCustomAttributes()) {
            // A combination matches when its values hold every chosen value in any order, e.g.
            // chosen [Red, M] matches [M, Red]; if several match, the loop keeps going and the
            // last one wins.
            if (customAttribute.getAttributeCombination().containsAll(chosen)) {
                sProductAttributeId = customAttribute.getIdProductAttribute();
                setPrices(customAttribute.getPrice(), customAttribute.getSpecialPrice());
            }
        }
    }

    private AdapterView.OnItemSelectedListener attributeSelected = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Android also calls this when a spinner is first laid out, so the same choice can be
            // evaluated more than once.
            selectCombination();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    };

    // Adds the product to the wishlist or removes it; the answer goes to the activity.
    private View.OnClickListener wishlistClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // A guest gets a sign-in message and no request is sent.
            if (SharedPreference.getInstance().getValue("customerid").equals("0")) {
                mProductDetailActivity.snackBar(getString(R.string.needLoginText));
                return;
            }
            mProductDetailActivity.showProgDialiog();
            ProductListController productListController = new ProductListController(mProductDetailActivity);
            // The request follows the product's loaded wishlist flag: delete when the product is
            // on the wishlist, add otherwise.
            if (mProductDetail.getWishlist()) {
                productListController.addWishlist(mProductDetailActivity.mProductId, AppConstants.sDeleteWishlist, mProductDetailActivity.mCategoryProduct);
            } else {
                productListController.addWishlist(mProductDetailActivity.mProductId, AppConstants.sAddWishlist, mProductDetailActivity.mCategoryProduct);
            }
        }
    };
}
