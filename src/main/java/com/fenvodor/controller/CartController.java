/*
 * Sends cart requests to one cart endpoint: fetch the contents, delete an item, change a quantity,
 * and apply or cancel a coupon. Requests differ only by their "action" parameter and all read the
 * cart id from shared preferences. Each public method builds a string map and hands it to
 * MyApplication.NetworkCall with one of the callback fields below. Those callbacks parse the reply
 * with Gson, check its status field and call back into the screen held in mContext. They cast
 * mContext to CartActivity, so the controller must be created with that activity. Quantity updates
 * keep their arguments in fields until the reply arrives.
 */
package com.fenvodor.controller;

import android.content.Context;

import com.fenvodor.model.CartDeleteModel;
import com.fenvodor.model.CartMainModel;
import com.fenvodor.model.CartQuantityModel;
import com.fenvodor.model.CouponMainModel;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.util.VolleyCallback;
import com.fenvodor.view.CartActivity;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CartController {
    /**
     * Last parsed replies; each is overwritten by the next response of its kind.
     */
    private CartMainModel mCartMainModel;
    private CartQuantityModel mCartQuantityModel;
    private CouponMainModel mCouponMainModel;
    private CartDeleteModel mCartDeleteModel;
    private Context mContext;
    /**
     * mQuantity and mQuantityPosition carry a quantity request's arguments to its callback;
     * mErrorMsg holds the server's last error text.
     */
    private String mQuantity, mQuantityPosition, mErrorMsg;

    public CartController(Context context) {
        mContext = context;
    }

    /**
     * Loads the whole cart; the reply goes to cartResponse, which calls updateView on success.
     */
    public void cartInfo() {
        String url = AppConstants.sCartInfo;
        String cartID = SharedPreference.getInstance().getValue("cart_id");
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("cart_id", cartID);
        jsonParams.put("action", AppConstants.sCartAction);
        apiCall(url, jsonParams);
    }
    /**
     * Besides the product and attribute ids, deletion also sends the store id and the stored
     * customer id, which the other cart calls here do not send.
     */
    public void cartItemDelete(String id_product, String id_product_attribute) {
        String url = AppConstants.sCartInfo;
        String cartID = SharedPreference.getInstance().getValue("cart_id");
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("cart_id", cartID);
        jsonParams.put("action", AppConstants.sCartDeletAction);
        jsonParams.put("id_product", id_product);
        jsonParams.put("id_product_attribute", id_product_attribute);
        jsonParams.put("store_id", AppConstants.sStoreId);
        jsonParams.put("id_customer", SharedPreference.getInstance().getValue("customerid"));

        MyApplication.NetworkCall(url, jsonParams, cartDeleteResponse);
    }

    /**
     * Stores quantity and position before the request because cartQuantityResponse passes them to
     * updateQuantityView; if a second update starts before the first reply, the first reply is
     * reported with the second call's values.
     */
    public void cartQuantityUpdate(String quantity, String passProduct, String passProductAttr, String position) {
        String url = AppConstants.sCartInfo;
        String cartID = SharedPreference.getInstance().getValue("cart_id");
        mQuantity = quantity;
        mQuantityPosition = position;
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("cart_id", cartID);
        jsonParams.put("action", AppConstants.sCartQuantityAction);
        jsonParams.put("quantity", mQuantity);
        jsonParams.put("id_product", passProduct);
        jsonParams.put("id_product_attribute", passProductAttr);
        MyApplication.NetworkCall(url, jsonParams, cartQuantityResponse);
    }

    /**
     * Applies a coupon code; the reply is read into the same CouponMainModel type that
     * cancellation uses.
     */
    public void couponSumit(String couponCode) {
        String url = AppConstants.sCartInfo;
        String cartID = SharedPreference.getInstance().getValue("cart_id");
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("cart_id", cartID);
        jsonParams.put("coupon_id", couponCode);
        jsonParams.put("store_id", AppConstants.sStoreId);
        jsonParams.put("action", AppConstants.sCouponVoucher);
        MyApplication.NetworkCall(url, jsonParams, couponResponse);
    }

    /**
     * Mirrors couponSumit with the cancel action; success goes to couponRemoveValues instead of
     * updateCouponValues.
     */
    public void couponRemove(String couponCode) {
        String url = AppConstants.sCartInfo;
        String cartID = SharedPreference.getInstance().getValue("cart_id");
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("cart_id", cartID);
        jsonParams.put("coupon_id", couponCode);
        jsonParams.put("store_id", AppConstants.sStoreId);
        jsonParams.put("action", AppConstants.sCouponCancelVoucher);
        MyApplication.NetworkCall(url, jsonParams, couponCancelResponse);
    }

    private void apiCall(String url, Map<String, String> jsonParams) {
        MyApplication.NetworkCall(url, jsonParams, cartResponse);
    }


    /**
     * Handles the cart-info reply. The raw text is parsed twice: into a JSONObject only to read
     * "errormsg" on failure, and into CartMainModel for the status and the view update.
     */
    VolleyCallback cartResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                mCartMainModel = MyApplication.getGsonInstance().fromJson(result, CartMainModel.class);
                // Status is a string compared case-insensitively, so "TRUE" also counts as
                // success; anything else shows the server's errormsg.
                if (mCartMainModel.getStatus().equalsIgnoreCase("true")) {
                    ((CartActivity) mContext).updateView(mCartMainModel);
                } else {
                    ((CartActivity) mContext).failure(object.getString("errormsg"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Malformed JSON, a missing status or a missing errormsg all end here and are
                // shown as the generic server-error text through Failure.
                Failure(AppConstants.getTextString(mContext, AppConstants.internalServerErrorText));
            }
        }

        @Override
        public void Failure(String result) {
            ((CartActivity) mContext).failure(result);
        }
    };


    /**
     * On a non-true status the delete reply shows the generic server-error text rather than a
     * message from the server, and parse errors are only logged, so the screen is not told.
     */
    VolleyCallback cartDeleteResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                mCartDeleteModel = MyApplication.getGsonInstance().fromJson(result, CartDeleteModel.class);
                if (mCartDeleteModel.getStatus().equalsIgnoreCase("true")) {
                    ((CartActivity) mContext).updateDeleteView(mCartDeleteModel);
                } else {
                    ((CartActivity) mContext).failure(AppConstants.getTextString(mContext, AppConstants.internalServerErrorText));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void Failure(String result) {
            ((CartActivity) mContext).failure(result);
        }
    };

    /**
     * Passes the stored quantity and position with the parsed model so the view can update the
     * right row; on a non-true status the server's errormsg is kept in mErrorMsg and shown.
     */
    VolleyCallback cartQuantityResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            JSONObject object;
            try {
                object = new JSONObject(result);
                mCartQuantityModel = MyApplication.getGsonInstance().fromJson(result, CartQuantityModel.class);
                if (mCartQuantityModel.getStatus().equalsIgnoreCase("true")) {
                    ((CartActivity) mContext).updateQuantityView(mCartQuantityModel, mQuantity, mQuantityPosition);
                } else {
                    mErrorMsg = object.getString("errormsg");
                    ((CartActivity) mContext).failure(mErrorMsg);
                }
            } catch (Exception ex) {
                // Unlike cartResponse, a parse error here is only logged and no failure reaches
                // the screen.
                ex.printStackTrace();
            }
        }

        @Override
        public void Failure(String result) {
            ((CartActivity) mContext).failure(result);
        }
    };
    /**
     * Same pattern as cartResponse, for applying a coupon; exceptions are turned into the generic
     * server-error message.
     */
    VolleyCallback couponResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            JSONObject object;
            try {
                object = new JSONObject(result);
                mCouponMainModel = MyApplication.getGsonInstance().fromJson(result, CouponMainModel.class);
                if (mCouponMainModel.getStatus().equalsIgnoreCase("true")) {
                    ((CartActivity) mContext).updateCouponValues(mCouponMainModel);
                } else {
                    mErrorMsg = object.getString("errormsg");
                    ((CartActivity) mContext).failure(mErrorMsg);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Failure(AppConstants.getTextString(mContext, AppConstants.internalServerErrorText));
            }
        }

        @Override
        public void Failure(String result) {
            ((CartActivity) mContext).failure(result);
        }
    };

    /**
     * Reply to coupon cancellation; an exception is only logged, so the screen gets no callback.
     */
    VolleyCallback couponCancelResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            JSONObject object;
            try {
                object = new JSONObject(result);
                mCouponMainModel = MyApplication.getGsonInstance().fromJson(result, CouponMainModel.class);
                if (mCouponMainModel.getStatus().equalsIgnoreCase("true")) {
                    ((CartActivity) mContext).couponRemoveValues(mCouponMainModel);
                } else {
                    mErrorMsg = object.getString("errormsg");
                    ((CartActivity) mContext).failure(mErrorMsg);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void Failure(String result) {
            ((CartActivity) mContext).failure(result);
        }
    };
}
