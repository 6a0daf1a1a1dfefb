package com.fenvodor.controller;

import android.content.Context;

import com.fenvodor.R;
import com.fenvodor.model.Product;
import com.fenvodor.model.ProductDetailMain;
import com.fenvodor.model.RelatedProductsMain;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.FragmentInterface;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.util.VolleyCallback;
import com.fenvodor.view.ProductDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Product detail calls of ProductDetailActivity: the product itself (productDetail) and, for the
 * Related products tab, the related products (relatedProducts), which go to mRelatedView.
 */
public class ProductDetailController {

    private Context mContext;
    private FragmentInterface mRelatedView;
    private ProductDetailMain mProductDetailMain;
    private RelatedProductsMain mRelatedProductsMain;

    public ProductDetailController(Context context) {
        mContext = context;
    }

    public ProductDetailController(Context context, FragmentInterface relatedView) {
        mContext = context;
        mRelatedView = relatedView;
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
        params.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        MyApplication.NetworkCall(url, params, productDetailResponse);
    }

    VolleyCallback productDetailResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                mProductDetailMain = MyApplication.getGsonInstance().fromJson(result, ProductDetailMain.class);
                if (mProductDetailMain.getStatus().equalsIgnoreCase("true")) {
                    ((ProductDetailActivity) mContext).productDetailSuccess(mProductDetailMain);
                } else {
                    ((ProductDetailActivity) mContext).productDetailFailure(new JSONObject(result).getString("errormsg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
                ((ProductDetailActivity) mContext).productDetailFailure(mContext.getString(R.string.internalServerErrorText));
            }
        }

        @Override
        public void Failure(String result) {
            ((ProductDetailActivity) mContext).productDetailFailure(result);
        }
    };

    /**
     * Method: relatedProducts
     * @param productId
     */
    public void relatedProducts(String productId) {
        String url = AppConstants.sCategoriesController;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sRelatedProducts);
        params.put("id_product", productId);
        params.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        MyApplication.NetworkCall(url, params, relatedProductsResponse);
    }

    VolleyCallback relatedProductsResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                mRelatedProductsMain = MyApplication.getGsonInstance().fromJson(result, RelatedProductsMain.class);
                if (mRelatedProductsMain.getStatus().equalsIgnoreCase("true")) {
                    // The related answer has the shape of one product page.
                    Product product = new Product();
                    product.setProductCount(mRelatedProductsMain.getResult().getProductCount());
                    product.setCategoryProducts(mRelatedProductsMain.getResult().getCategoryProducts());
                    List<Product> products = new ArrayList<>();
                    products.add(product);
                    mRelatedView.updateView(products);
                } else {
                    ((ProductDetailActivity) mContext).productDetailFailure(new JSONObject(result).getString("errormsg"));
                }
            } catch (Exception e) {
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
