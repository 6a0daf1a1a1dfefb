/*
 * Drives checkout: loading the customer's checkout address or address list, and adding, editing
 * and deleting addresses with their country and state lists. It also prepares payment and shipping
 * prices, confirms the order and runs a PayPal token-then-lookup sequence. Requests are string
 * maps sent through MyApplication.NetworkCall or NetworkCallParams. Some methods take the caller's
 * VolleyCallback; the others use the fixed callback fields below, which cast mContext to the
 * screen that started them (CartActivity, AddNewAddress, ChangeAddress or OrderConfirmActivity).
 * The PayPal path keeps the payment key and token in static fields, so paypalTransId must run
 * before its two chained callbacks read them.
 */
package com.fenvodor.controller;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.fenvodor.R;
import com.fenvodor.model.AddressMainModel;
import com.fenvodor.model.AddressValues;
import com.fenvodor.model.ChangeAddressMainModel;
import com.fenvodor.model.CountryMainModel;
import com.fenvodor.model.OrderConfirmModel;
import com.fenvodor.model.PaypalResponse;
import com.fenvodor.model.StateMainModel;
import com.fenvodor.paypal.Base64;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.util.VolleyCallback;
import com.fenvodor.view.AddNewAddress;
import com.fenvodor.view.CartActivity;
import com.fenvodor.view.ChangeAddress;
import com.fenvodor.view.OrderConfirmActivity;

import java.io.UnsupportedEncodingException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CheckoutController {
    /**
     * Most recent parsed replies, each overwritten by the next callback of its kind.
     */
    private AddressMainModel mAddressMainModel;
    private ChangeAddressMainModel mChangeAddressMainModel;
    private CountryMainModel mCountryMainModel;
    private StateMainModel mStateMainModel;
    private Context mContext;
    /**
     * Static, so shared by every instance: mPaymentKey is set in paypalTransId and read later by
     * paypalreponse, and mBase64ClientID holds the encoded client credentials.
     */
    private static String mPaymentKey, mBase64ClientID = null;
    /**
     * Set to "<token type> <access token>" once the PayPal token reply arrives; empty until then.
     */
    public static String
            mAccessToken = "";

    public CheckoutController(Context context) {
        mContext = context;
    }

    /**
     * Fetches the customer's checkout address; the reply goes to getInitialAddress, which serves
     * either CartActivity or AddNewAddress.
     */
    public void initialAddress() {
        String url = AppConstants.sCheckout;
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("action", AppConstants.sCheckoutAction);
        jsonParams.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        apiCallNew(url, jsonParams);
    }

    /**
     * Lists all saved addresses for the ChangeAddress screen, always with the fixed type "2".
     */
    public void addressList() {
        String url = AppConstants.sCheckout;
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("action", AppConstants.sCheckoutChangeAction);
        jsonParams.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        jsonParams.put("type", "2");
        MyApplication.NetworkCall(url, jsonParams, getAddressList);
    }


    /**
     * One request builder for both adding and editing. A null action selects the add action, while
     * "edit" selects the edit action and sends addressId. Any other non-null action puts no action
     * key. The alias is the current time as fourteen digits in yyyyMMddHHmmss form, so two submits
     * in the same second share an alias.
     */
    public void submitNewAddress(AddressValues values, String action, String addressId, String countryId) {
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date();
        String url = AppConstants.sNewAddress;
        Map<String, String> jsonParams = new HashMap<>();
        if (action != null) {
            if (action.equals("edit")) {
                jsonParams.put("action", AppConstants.sEditAddress);
                jsonParams.put("id_address", addressId);
            }
        } else {
            jsonParams.put("action", AppConstants.sAddNewAddress);
        }
        jsonParams.put("sessionid", SharedPreference.getInstance().getValue("sessionid"));
        jsonParams.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        jsonParams.put("store_id", AppConstants.sStoreId);
        jsonParams.put("method", "andorid");
        // Uses the default locale and time zone, because the SimpleDateFormat is created with
        // neither.
        jsonParams.put("alias", dateFormat.format(date));
        jsonParams.put("firstname", values.getFname());
        jsonParams.put("lastname", values.getLname());
        jsonParams.put("city", values.getCity());
        jsonParams.put("postcode", values.getZipcode());
        jsonParams.put("telephone", values.getPhone());
        jsonParams.put("street", values.getStreet());
        jsonParams.put("country_id", countryId);
        // A missing state is sent as an empty region_id so the key is always present.
        if (values.getState_id() != null) {
            jsonParams.put("region_id", values.getState_id());
        } else {
            jsonParams.put("region_id", "");
        }
        MyApplication.NetworkCall(url, jsonParams, submitAddress);
    }

    /**
     * Guest payment setup: session and customer are fixed at "0", the cart id is passed in, and
     * the address strings are sent as data rather than ids.
     */
    public void loadGuestPayment(VolleyCallback volleyCallback, String shippingValues, String billingValues, String cartId) {
        String url = AppConstants.sCartController;
        Map<String, String> jsonParams = new HashMap<>();
        // Extra query parameters are carried inside the keys
        jsonParams.put("action", AppConstants.sPayment);
        jsonParams.put("sessionid", "0");
        jsonParams.put("id_customer", "0");
        jsonParams.put("cart_id", cartId);
        jsonParams.put("shippingaddressid=&shippingaddressdata", shippingValues);
        jsonParams.put("billingaddressid=&billingaddressdata", billingValues);
        jsonParams.put("email", SharedPreference.getInstance().getValue("email"));
        String mSameAddress;
        // The flag is "1" only when the two address strings are exactly equal; e.g. shipping "A"
        // and billing "A" give "1", while "A" and "a" give "0".
        if (!(shippingValues).equals(billingValues)) {
            mSameAddress = "0";
        } else {
            mSameAddress = "1";
        }
        jsonParams.put("same", mSameAddress);
        MyApplication.NetworkCall(url, jsonParams, volleyCallback);
    }


    /**
     * Signed-in variant: addresses are sent as ids, with empty data and email fields, and session
     * and customer come from preferences.
     */
    public void loadPayment(VolleyCallback volleyCallback, String shippingValues, String billingValues, String cartId) {
        String url = AppConstants.sCartController;
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("action", AppConstants.sPayment);
        jsonParams.put("sessionid", SharedPreference.getInstance().getValue("sessionid"));
        jsonParams.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        jsonParams.put("cart_id", cartId);
        jsonParams.put("shippingaddressid", shippingValues);
        jsonParams.put("shippingaddressdata", "");
        jsonParams.put("billingaddressid", billingValues);
        jsonParams.put("billingaddressdata", "");
        jsonParams.put("email", "");
        MyApplication.NetworkCall(url, jsonParams, volleyCallback);
    }

    /**
     * Asks for the shipping cost of one carrier on the stored cart; the caller's callback receives
     * the reply.
     */
    public void shippingPrice(String carrierID, VolleyCallback volleyCallback) {
        String url = AppConstants.sCartController;
        String cartID = SharedPreference.getInstance().getValue("cart_id");
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("action", AppConstants.sShippingPrice);
        jsonParams.put("cart_id", cartID);
        jsonParams.put("id_carrier", carrierID);
        MyApplication.NetworkCall(url, jsonParams, volleyCallback);
    }


    /**
     * Sends nothing: it returns the confirm URL with every parameter appended as "&key=value", for
     * a page loaded elsewhere. Values are appended unchanged, and their order follows HashMap
     * iteration, so it is not fixed.
     */
    public String orderTelr(String paymentCode) {
        String url = AppConstants.sConfirmController;
        String cartID = SharedPreference.getInstance().getValue("cart_id");
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("securitykey", SharedPreference.getInstance().getValue("security_key"));
        jsonParams.put("action", AppConstants.sConfirmOrder);
        jsonParams.put("cart_id", cartID);
        jsonParams.put("payment_code", paymentCode);
        jsonParams.put("confirm", "1");
        jsonParams.put("id_currency", SharedPreference.getInstance().getValue("id_currency"));
        jsonParams.put("id_lang", SharedPreference.getInstance().getValue("id_language"));
        for (Map.Entry<String, String> entry : jsonParams.entrySet()) {
            url += "&" + entry.getKey() + "=" + entry.getValue();
        }
        return url;
    }

    /**
     * Confirms the order with a payment code and transaction id; the reply goes to
     * confirmPlaceOrder, which reports to OrderConfirmActivity.
     */
    public void orderPlace(String paymentCode, String transId) {
        String url = AppConstants.sConfirmController;
        String cartID = SharedPreference.getInstance().getValue("cart_id");
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("action", AppConstants.sConfirmOrder);
        jsonParams.put("cart_id", cartID);
        jsonParams.put("payment_code", paymentCode);
        jsonParams.put("confirm", "1");
        jsonParams.put("transaction_id", transId);
        MyApplication.NetworkCall(url, jsonParams, confirmPlaceOrder);

    }

    /**
     * Loads the confirmation summary for the stored cart into the caller's callback.
     */
    public void loadConfirmPage(VolleyCallback volleyCallback) {
        String url = AppConstants.sConfirmController;
        String cartID = SharedPreference.getInstance().getValue("cart_id");
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("action", AppConstants.sConfirm);
        jsonParams.put("cart_id", cartID);
        MyApplication.NetworkCall(url, jsonParams, volleyCallback);
    }


    /**
     * Loads the country list for AddNewAddress through gettingCountry.
     */
    public void loadCountry() {
        String url = AppConstants.sNewAddress;
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("action", AppConstants.sGetCountry);
        jsonParams.put("store_id", AppConstants.sStoreId);
        jsonParams.put("type", "country");
        MyApplication.NetworkCall(url, jsonParams, gettingCountry);
    }


    /**
     * Loads the states of one country; the reply reaches AddNewAddress only when its status is
     * true.
     */
    public void loadState(String countryId) {
        String url = AppConstants.sNewAddress;
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("action", AppConstants.sGetState);
        jsonParams.put("store_id", AppConstants.sStoreId);
        jsonParams.put("id_country", countryId);
        jsonParams.put("type", "state");
        MyApplication.NetworkCall(url, jsonParams, gettingState);
    }

    /**
     * Deletes an address by id; ChangeAddress is told through deleteAddress.
     */
    public void addressDelete(String addressID) {
        String url = AppConstants.sNewAddress;
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("action", AppConstants.sDeleteAddress);
        jsonParams.put("id_address", addressID);
        MyApplication.NetworkCall(url, jsonParams, deleteAddress);
    }

    /**
     * First PayPal step: requests a client-credentials token with HTTP Basic authentication, whose
     * header value is Base64 of "clientId:secret" read from OrderConfirmActivity's static fields.
     * The payment key is saved statically because the token callback needs it to build the
     * transaction URL.
     */
    public void paypalTransId(String paymentCode) {
        mPaymentKey = paymentCode;
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("grant_type", "client_credentials");
        String url = AppConstants.oauthUrl;
        // With the single grant_type entry this loop adds exactly one "?key=value" to the OAuth
        // URL.
        for (Map.Entry<String, String> entry : jsonParams.entrySet()) {
            url += "?" + entry.getKey() + "=" + entry.getValue();
        }
        Log.e("Request url++++", url);
        String tempClientID = OrderConfirmActivity.mPaypalClientId + ":" + OrderConfirmActivity.mPaySecretKey;
        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            byte[] data = Base64.encodeBase64((tempClientID).getBytes("UTF-8"));
            mBase64ClientID = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        HashMap<String, String> mapHeaders = new HashMap<>();
        mapHeaders.put("Accept", "application/json");
        mapHeaders.put("Authorization", "Basic " + mBase64ClientID);
        // Sends the headers with a POST through NetworkCallParams; paypalreponse continues the
        // chain.
        MyApplication.NetworkCallParams(Request.Method.POST, url, mapHeaders, paypalreponse);

    }

    private void apiCallNew(String url, Map<String, String> jsonParams) {
        MyApplication.NetworkCall(url, jsonParams, getInitialAddress);
    }

    /**
     * Dispatches on the concrete type of mContext; a context that is neither CartActivity nor
     * AddNewAddress gets no callback at all.
     */
    VolleyCallback getInitialAddress = new VolleyCallback() {
        @Override
        public void Success(String result) {
            JSONObject object;
            try {

                object = new JSONObject(result);
                mAddressMainModel = MyApplication.getGsonInstance().fromJson(result, AddressMainModel.class);
                if (mAddressMainModel.getStatus().equalsIgnoreCase("true")) {
                    if (mContext instanceof CartActivity)
                        ((CartActivity) mContext).addressResponse(result);
                    else if (mContext instanceof AddNewAddress) {
                        ((AddNewAddress) mContext).addressResponse(result);
                    }
                } else {
                    if (mContext instanceof CartActivity)
                        ((CartActivity) mContext).addressFailure(object.getString("errormsg"));
                    else if (mContext instanceof AddNewAddress) {
                        ((AddNewAddress) mContext).addressFailure(object.getString("errormsg"));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                // Parse errors become the internalServerErrorText string resource, routed through
                // Failure so the same type dispatch applies.
                Failure(mContext.getString(R.string.internalServerErrorText));
            }
        }

        @Override
        public void Failure(String result) {
            if (mContext instanceof CartActivity)
                ((CartActivity) mContext).failure(result);
            else if (mContext instanceof AddNewAddress) {
                ((AddNewAddress) mContext).failure(result);
            }
        }
    };


    /**
     * Address-list reply for ChangeAddress; a non-true status shows the server's errormsg, and a
     * parse error is only logged.
     */
    VolleyCallback getAddressList = new VolleyCallback() {
        @Override
        public void Success(String result) {
            JSONObject object;
            try {
                object = new JSONObject(result);
                mChangeAddressMainModel = MyApplication.getGsonInstance().fromJson(result, ChangeAddressMainModel.class);
                if (mChangeAddressMainModel.getStatus().equalsIgnoreCase("true")) {
                    ((ChangeAddress) mContext).updateAddressList(mChangeAddressMainModel);
                } else {
                    ((ChangeAddress) mContext).failure(object.getString("errormsg"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void Failure(String result) {
            ((ChangeAddress) mContext).failure(result);
        }
    };

    /**
     * Reads status straight from the JSON instead of a model, since only success or the error text
     * is needed.
     */
    VolleyCallback submitAddress = new VolleyCallback() {
        @Override
        public void Success(String result) {
            JSONObject object;
            try {
                object = new JSONObject(result);
                if (object.getString("status").equalsIgnoreCase("true")) {
                    ((AddNewAddress) mContext).successSubmit();
                } else {
                    ((AddNewAddress) mContext).failure(object.getString("errormsg"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void Failure(String result) {
            ((AddNewAddress) mContext).failure(result);
        }
    };

    /**
     * On a true status ChangeAddress.successDelete runs; otherwise the server's errormsg is shown,
     * and parse errors are only logged.
     */
    VolleyCallback deleteAddress = new VolleyCallback() {
        @Override
        public void Success(String result) {
            JSONObject object;
            try {
                object = new JSONObject(result);
                if (object.getString("status").equalsIgnoreCase("true")) {
                    ((ChangeAddress) mContext).successDelete();
                } else {
                    ((ChangeAddress) mContext).failure(object.getString("errormsg"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void Failure(String result) {
            ((ChangeAddress) mContext).failure(result);
        }
    };

    /**
     * Country-list reply for AddNewAddress; a non-true status shows the server's errormsg, and
     * parse errors are only logged.
     */
    VolleyCallback gettingCountry = new VolleyCallback() {
        @Override
        public void Success(String result) {
            JSONObject object;
            try {
                object = new JSONObject(result);
                mCountryMainModel = MyApplication.getGsonInstance().fromJson(result, CountryMainModel.class);
                if (mCountryMainModel.getStatus().equalsIgnoreCase("true")) {
                    ((AddNewAddress) mContext).updateCountry(mCountryMainModel);
                } else {
                    ((AddNewAddress) mContext).failure(object.getString("errormsg"));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void Failure(String result) {
            ((AddNewAddress) mContext).failure(result);
        }
    };

    /**
     * Unlike the other handlers, a non-true status is ignored here and nothing reaches the screen.
     */
    VolleyCallback gettingState = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                // Parsed only to reject malformed responses
                new JSONObject(result);
                mStateMainModel = MyApplication.getGsonInstance().fromJson(result, StateMainModel.class);
                if (mStateMainModel.getStatus().equalsIgnoreCase("true")) {
                    ((AddNewAddress) mContext).updateState(mStateMainModel);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        @Override
        public void Failure(String result) {
            ((AddNewAddress) mContext).failure(result);
        }
    };

    VolleyCallback confirmPlaceOrder = new VolleyCallback() {
        @Override
        public void Success(String result) {
            // The raw body is first compared with the cartFailureText string resource; an exact
            // match is shown as a failure without any JSON parsing.
            if (result.equals(mContext.getString(R.string.cartFailureText))) {
                ((OrderConfirmActivity) mContext).failure(result);
            } else {
                try {
                    // Gson parses before JSONObject, so a body either parser rejects lands in the
                    // catch, and the user sees the generic server-error text.
                    OrderConfirmModel mConfirmModel = MyApplication.getGsonInstance().fromJson(result, OrderConfirmModel.class);
                    JSONObject object = new JSONObject(result);
                    if (mConfirmModel.getStatus().equalsIgnoreCase("true")) {
                        ((OrderConfirmActivity) mContext).updateOrderStatus(mConfirmModel);
                    } else {
                        ((OrderConfirmActivity) mContext).failure(object.getString("errormsg"));
                    }
                } catch (Exception ex) {
                    Log.e("error response", "confirmplaceorder" + ex);
                    ex.printStackTrace();
                    Failure(mContext.getString(R.string.internalServerErrorText));
                }
            }
        }

        @Override
        public void Failure(String result) {
            ((OrderConfirmActivity) mContext).failure(result);
        }
    };

    /**
     * Second PayPal step: builds the Authorization value from the token type and token (type
     * "Bearer" and token "abc" give "Bearer abc"). It stores that value in the static mAccessToken
     * and sends a GET to the transaction URL with mPaymentKey appended.
     */
    VolleyCallback paypalreponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            // Runs outside any try block, so a token reply Gson cannot parse throws out of Success
            // instead of reaching Failure.
            PaypalResponse tokenResponse = MyApplication.getGsonInstance().fromJson(result, PaypalResponse.class);
            mAccessToken = tokenResponse.getTokentype() + " " + tokenResponse.getAccesstoken();
            HashMap<String, String> mapHeaders = new HashMap<>();
            mapHeaders.put("Content-Type", "application/json");
            mapHeaders.put("Authorization", mAccessToken);
            MyApplication.NetworkCallParams(Request.Method.GET, AppConstants.paypalTransUrl + mPaymentKey, mapHeaders, paypaltransacitonreponse);
        }

        @Override
        public void Failure(String result) {
            ((OrderConfirmActivity) mContext).failure(result);
        }
    };
    /**
     * Final PayPal step: hands the raw transaction reply, unparsed, to
     * OrderConfirmActivity.paypalTransIdSuccess.
     */
    VolleyCallback paypaltransacitonreponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            ((OrderConfirmActivity) mContext).paypalTransIdSuccess(result);
        }

        @Override
        public void Failure(String result) {
            ((OrderConfirmActivity) mContext).failure(result);
        }
    };
}
