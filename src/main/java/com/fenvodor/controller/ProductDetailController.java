/*
 * Asks the server for one product's details and hands the parsed answer back to the screen that
 * asked. productDetail posts the action, the product id and the stored customer id to the shared
 * categories endpoint. The answer arrives in productDetailResponse, which parses it into a
 * ProductDetailMain and calls productDetailSuccess or productDetailFailure on the context, so the
 * context must be a ProductDetailActivity.
 */
package com.fenvodor.controller;

import android.content.Context;

import com.fenvodor.R;
import com.fenvodor.model.ProductDetailMain;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.util.VolleyCallback;
import com.fenvodor.view.ProductDetailActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The product detail call of ProductDetailActivity (productDetail).
 */
public class ProductDetailController {

    private Context mContext;
    /**
     * Last parsed answer, replaced on each successful parse.
     */
    private ProductDetailMain mProductDetailMain;

    public ProductDetailController(Context context) {
        mContext = context;
    }

    /**
     * Method: productDetail
     * @param productId
     */
    public void productDetail(String productId) {
        String url = AppConstants.sCategoriesController;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sProductDetail);
        params.put("id_product", productId);
        // The customer id is read from preferences at call time rather than at construction, so a
        // sign-in between two calls is picked up.
        params.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        MyApplication.NetworkCall(url, params, productDetailResponse);
    }

    VolleyCallback productDetailResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                mProductDetailMain = MyApplication.getGsonInstance().fromJson(result, ProductDetailMain.class);
                // Any status other than "true", compared ignoring case, is a server refusal whose
                // message is read from errormsg in the raw JSON.
                if (mProductDetailMain.getStatus().equalsIgnoreCase("true")) {
                    ((ProductDetailActivity) mContext).productDetailSuccess(mProductDetailMain);
                } else {
                    ((ProductDetailActivity) mContext).productDetailFailure(new JSONObject(result).getString("errormsg"));
                }
            } catch (Exception e) {
                // A parse error, a null status or a missing errormsg all end here and show the
                // generic internal server error text.
                e.printStackTrace();
                ((ProductDetailActivity) mContext).productDetailFailure(mContext.getString(R.string.internalServerErrorText));
            }
        }

        @Override
        public void Failure(String result) {
            ((ProductDetailActivity) mContext).productDetailFailure(result);
        }
    };
}
