/*
 * Sends account-related form requests to the server and routes each reply back to the activity
 * held in mContext. These cover sign-in, registration with or without a picture, password reset
 * and change, and profile edit. They also cover content pages, orders, wishlist, reviews, the
 * contact form, addresses, notifications and the store list. Each public method builds a map of
 * string fields and passes it, with the matching VolleyCallback field, to
 * MyApplication.NetworkCall or imageUploadNetworkCall; the reply arrives in that callback rather
 * than being returned. Each Success parses the reply with org.json, sometimes also with Gson into
 * a model, checks its "status" flag, then calls a success or failure method on mContext cast to
 * one specific activity. The sign-in, registration and profile callbacks write the session and
 * customer keys that the later requests read back from SharedPreference, so those requests depend
 * on one of them having succeeded first.
 */
package com.fenvodor.controller;

import android.content.Context;
import android.util.Log;

import com.fenvodor.model.ContactValues;
import com.fenvodor.model.Customer;
import com.fenvodor.model.LocatorMain;
import com.fenvodor.model.LoginValues;
import com.fenvodor.model.MyAdditionalAddress;
import com.fenvodor.model.MyOrderDetailMain;
import com.fenvodor.model.MyOrderListMain;
import com.fenvodor.model.MyReviewsMain;
import com.fenvodor.model.NotificationMain;
import com.fenvodor.model.RegisterValues;
import com.fenvodor.model.WishlistMainModel;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.util.VolleyCallback;
import com.fenvodor.view.AccountActivity;
import com.fenvodor.view.ChangePasswordActivity;
import com.fenvodor.view.CmsActivity;
import com.fenvodor.view.ContactUsActivity;
import com.fenvodor.view.EditProfileActivity;
import com.fenvodor.view.MyAddressActivity;
import com.fenvodor.view.MyOrdersActivity;
import com.fenvodor.view.MyOrdersDetailsActivity;
import com.fenvodor.view.MyReviewsActivity;
import com.fenvodor.view.MyWishlistActivity;
import com.fenvodor.view.NotificationActivity;
import com.fenvodor.view.SettingActivity;
import com.fenvodor.view.StoreLocatorActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every callback casts the single stored Context to one fixed activity type, so an instance only
 * serves the requests whose callbacks match the activity it was built with. For example, a
 * controller made from MyWishlistActivity can run myWishlistDetails and myWishlistDelete, but the
 * login callbacks expect an AccountActivity.
 */
public class LoginController {

    /**
     * Read by the callbacks only when a reply arrives. The callback fields below are initialised
     * before the constructor body assigns this field, which works because none of them dereference
     * it until Success or Failure runs.
     */
    private Context mContext;
    /**
     * Holds the last order list parsed by myOrderResponse, the same object handed to
     * MyOrdersActivity; each new reply overwrites it.
     */
    private MyOrderListMain myOrderListMain;
    /**
     * Holds the last wishlist model parsed by myWishlistResponse; each reply replaces it, even one
     * whose status is not "true".
     */
    private WishlistMainModel wishlistMainModel;

    public LoginController(Context mContext) {
        // No request is sent here; the Context is only kept for the callbacks to cast later.
        this.mContext = mContext;
    }

    /**
     * Login processed here
     * <p>
     * Response comes in loginResponse
     */

    public void loginDetails(LoginValues values) {
        // Login, both registrations, the contact form and the store list all post to
        // AppConstants.sLogin. These requests differ only by their "action" value and the fields
        // sent with it.
        String url = AppConstants.sLogin;
        // Sends the cart id last saved in preferences, which the success callbacks below overwrite
        // with the one the server returns. HashMap accepts a null value, so whatever getValue
        // yields for a missing key is passed on unchanged.
        String cartId = SharedPreference.getInstance().getValue("cart_id");
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sLoginAction);
        params.put("cart_id", cartId);
        // Login sends the password under "password", while both registration methods use "passwd",
        // so the keys are not interchangeable between actions.
        params.put("email", values.getEmail());
        params.put("password", values.getPassword());
        params.put("appid", "3");
        params.put("device_type", "1");
        params.put("device_token", values.getAndroidId());
        // Seven fields are sent: action, cart_id, email, password, appid, device_type and
        // device_token. The outcome arrives later in loginResponse.
        MyApplication.NetworkCall(url, params, loginResponse);
    }

    /**
     * Login call back @loginResponse handled
     *
     * @Success case store the customer session and update the login
     */

    VolleyCallback loginResponse = new VolleyCallback() {
        // Runs when the transport delivered a body. "status" is compared as a string, ignoring
        // case, so "true" and "TRUE" both count as success, while "false", "1" or an empty value
        // go to failure with the server's "errormsg".
        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                if (object.getString("status").equalsIgnoreCase("true")) {
                    SharedPreference pref = SharedPreference.getInstance();
                    // All Customer fields are read before anything is saved. A missing id, email
                    // or name in customerdetails, or a push_enable that getBoolean cannot read,
                    // throws into the catch with preferences untouched.
                    JSONObject newObj = object.getJSONObject("customerdetails");
                    Customer customer = new Customer();
                    customer.setmCustomerId(newObj.getString("id"));
                    customer.setmEmail(newObj.getString("email"));
                    customer.setmFirstName(newObj.getString("first_name"));
                    customer.setmLastName(newObj.getString("last_name"));
                    customer.setmMobileNumber(newObj.getString("mobile_number"));
                    customer.setmProfileImage(newObj.getString("profile_image"));
                    customer.setmPushEnable(newObj.getBoolean("push_enable"));
                    // The Customer is stored as Gson JSON under "customer", so any reader must
                    // deserialize it with the same Customer class and field names.
                    String customerData = MyApplication.getGsonInstance().toJson(customer);
                    // The saves run one by one, and the top-level keys are read inside them. If
                    // "cartcount" were missing, sessionid and cart_id would already be written
                    // when getString throws, while cart_count, customerid, customer and isPush
                    // would keep their previous values.
                    pref.save("sessionid", object.getString("sessionid"));
                    pref.save("cart_id", object.getString("cart_id"));
                    pref.save("cart_count", object.getString("cartcount"));
                    // This plain id duplicates the one inside the stored customer JSON. The later
                    // requests in this class read this key, never the "customer" JSON.
                    pref.save("customerid", newObj.getString("id"));
                    pref.save("customer", customerData);
                    // isPush is refreshed from the server on every sign-in. pushEnableDisable does
                    // not write it; its callback only reports to SettingActivity.
                    pref.saveBoolean("isPush", newObj.getBoolean("push_enable"));
                    ((AccountActivity) mContext).updateLogin();
                } else {
                    ((AccountActivity) mContext).failure(object.getString("errormsg"));
                }
            } catch (Exception e) {
                // A malformed body, a missing field or a failed activity cast ends here after the
                // stack trace is printed. Neither updateLogin nor failure is called, so the screen
                // receives no answer for that request.
                e.printStackTrace();
            }
        }

        // Transport errors bypass JSON parsing and pass their message straight to
        // AccountActivity.failure. This cast sits outside any try, so a Context of another type
        // throws here instead of being caught.
        @Override
        public void Failure(String errorMessage) {
            ((AccountActivity) mContext).failure(errorMessage);
        }
    };

    /**
     * Create account
     * Response comes in createAccountResponse
     */
    public void createAccount(RegisterValues values, String otpStr) {
        // Registration without a picture uses the same sLogin endpoint as login, but with the
        // create action.
        String url = AppConstants.sLogin;
        // Like login, sends the stored cart id; createAccountImage sends none.
        String cartId = SharedPreference.getInstance().getValue("cart_id");
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sCreateAction);
        params.put("cart_id", cartId);
        params.put("customer_firstname", values.getFirstName());
        params.put("customer_lastname", values.getLastName());
        params.put("email", values.getEmail());
        params.put("passwd", values.getPassword());
        params.put("device_type", "1");
        params.put("device_token", values.getAndroidId());
        // otpStr must not be null, because isEmpty would throw. An empty string leaves login_type
        // out, giving eight fields; any other value is sent unchanged as login_type, making nine.
        if (!otpStr.isEmpty()) {
            params.put("login_type", otpStr);
        }
        // The outcome is delivered to createAccountResponse.
        MyApplication.NetworkCall(url, params, createAccountResponse);
    }

    /**
     * Create account call back @createAccountResponse handled
     *
     * @Success case store the customer session and update the account
     */

    VolleyCallback createAccountResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                // Parses and saves exactly as loginResponse does, then sets isSocial and calls
                // updateCreateAccount instead of updateLogin.
                if (object.getString("status").equalsIgnoreCase("true")) {
                    SharedPreference pref = SharedPreference.getInstance();
                    JSONObject newObj = object.getJSONObject("customerdetails");
                    Customer customer = new Customer();
                    customer.setmCustomerId(newObj.getString("id"));
                    customer.setmEmail(newObj.getString("email"));
                    customer.setmFirstName(newObj.getString("first_name"));
                    customer.setmLastName(newObj.getString("last_name"));
                    customer.setmMobileNumber(newObj.getString("mobile_number"));
                    customer.setmProfileImage(newObj.getString("profile_image"));
                    customer.setmPushEnable(newObj.getBoolean("push_enable"));
                    String customerData = MyApplication.getGsonInstance().toJson(customer);
                    pref.save("sessionid", object.getString("sessionid"));
                    pref.save("cart_id", object.getString("cart_id"));
                    pref.save("cart_count", object.getString("cartcount"));
                    pref.save("customerid", newObj.getString("id"));
                    pref.save("customer", customerData);
                    pref.saveBoolean("isPush", newObj.getBoolean("push_enable"));
                    // isSocial becomes true only when this text-only registration succeeds. The
                    // picture-upload callback never touches it.
                    SharedPreference.getInstance().saveBoolean("isSocial", true);
                    ((AccountActivity) mContext).updateCreateAccount();
                } else {
                    // A rejected registration resets isSocial before reporting. A transport
                    // failure or a parse exception leaves it as it was.
                    SharedPreference.getInstance().saveBoolean("isSocial", false);
                    ((AccountActivity) mContext).failure(object.getString("errormsg"));
                }
            } catch (Exception e) {
                // Parse errors, missing keys or a failed cast stop here silently. By then the
                // earlier saves may already be written, as described for login.
                e.printStackTrace();
            }
        }

        // Reports transport errors without touching isSocial.
        @Override
        public void Failure(String errorMessage) {
            ((AccountActivity) mContext).failure(errorMessage);
        }
    };

    /**
     * Create account
     * Response comes in createAccountImageResponse
     */
    public void createAccountImage(RegisterValues values, String otpStr, File file) {
        ((AccountActivity) mContext).showProgDialiog();
        // The progress dialog is opened through a cast before anything is sent, so this method
        // throws at once if the Context is not an AccountActivity. The request itself differs from
        // createAccount by omitting cart_id and adding mobile_number.
        String url = AppConstants.sLogin;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sCreateAction);
        params.put("customer_firstname", values.getFirstName());
        params.put("customer_lastname", values.getLastName());
        params.put("email", values.getEmail());
        params.put("passwd", values.getPassword());
        params.put("device_type", "1");
        params.put("device_token", values.getAndroidId());
        params.put("mobile_number", values.getMobileNum());
        // Same otpStr rule as createAccount: empty gives eight fields, anything else gives nine
        // with login_type.
        if (!otpStr.isEmpty()) {
            params.put("login_type", otpStr);
        }
        // The argument order differs from NetworkCall: callback second, field map third, file
        // last. The outcome arrives in createAccountImageResponse.
        MyApplication.imageUploadNetworkCall(url, createAccountImageResponse, params, file);
    }

    /**
     * Create account call back @createAccountImageResponse handled
     *
     * @Success case store the customer session and update the account
     */

    VolleyCallback createAccountImageResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                // Same success branch as createAccountResponse, except that isSocial is left
                // unchanged in both branches.
                if (object.getString("status").equalsIgnoreCase("true")) {
                    SharedPreference pref = SharedPreference.getInstance();
                    JSONObject newObj = object.getJSONObject("customerdetails");
                    Customer customer = new Customer();
                    customer.setmCustomerId(newObj.getString("id"));
                    customer.setmEmail(newObj.getString("email"));
                    customer.setmFirstName(newObj.getString("first_name"));
                    customer.setmLastName(newObj.getString("last_name"));
                    customer.setmMobileNumber(newObj.getString("mobile_number"));
                    customer.setmProfileImage(newObj.getString("profile_image"));
                    customer.setmPushEnable(newObj.getBoolean("push_enable"));
                    String customerData = MyApplication.getGsonInstance().toJson(customer);
                    pref.save("sessionid", object.getString("sessionid"));
                    pref.save("cart_id", object.getString("cart_id"));
                    pref.save("cart_count", object.getString("cartcount"));
                    pref.save("customerid", newObj.getString("id"));
                    pref.save("customer", customerData);
                    pref.saveBoolean("isPush", newObj.getBoolean("push_enable"));
                    ((AccountActivity) mContext).updateCreateAccount();
                } else {
                    ((AccountActivity) mContext).failure(object.getString("errormsg"));
                }
            } catch (Exception e) {
                // A failure here ends with only a stack trace; no AccountActivity method runs
                // after the dialog was opened.
                e.printStackTrace();
            }
        }

        // Transport errors reach AccountActivity.failure directly.
        @Override
        public void Failure(String errorMessage) {
            ((AccountActivity) mContext).failure(errorMessage);
        }
    };

    /**
     * Forgot password
     * Response comes in forgotasswordResponse
     */
    public void forgotPassword(String initialEmailStr) {
        // Forgot password posts to sCheckout, not sLogin, and sends just the store id and the
        // typed email.
        String url = AppConstants.sCheckout;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sForgotPassword);
        params.put("store_id", AppConstants.sStoreId);
        params.put("email", initialEmailStr);
        MyApplication.NetworkCall(url, params, forgotasswordResponse);
    }

    /**
     * Forgot password call back @forgotasswordResponse handled
     *
     * @Success case Forgot password success
     */
    VolleyCallback forgotasswordResponse = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject forgotPasswordOb = new JSONObject(result);
                // Only the status flag matters on success. AccountActivity.success takes no
                // argument, so no text from the reply reaches the screen.
                if (forgotPasswordOb.getString("status").equalsIgnoreCase("true")) {
                    ((AccountActivity) mContext).success();
                } else {
                    ((AccountActivity) mContext).failure(forgotPasswordOb.getString("errormsg"));
                }
            } catch (Exception e) {
                // A body that is not JSON, or a missing "status" or "errormsg", ends here without
                // any callback.
                e.printStackTrace();
            }
        }

        // Transport errors go to the same AccountActivity.failure as rejected replies.
        @Override
        public void Failure(String errorMessage) {
            ((AccountActivity) mContext).failure(errorMessage);
        }
    };

    /**
     * Edit Profile
     * Response comes in updateProfileResponse
     */
    public void updateProfile(Customer customer, File file) {
        // The profile edit goes to sCheckout as a file upload. All fields, including id_customer,
        // come from the passed Customer rather than from the stored customerid.
        String url = AppConstants.sCheckout;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sUpdateProfile);
        params.put("firstname", customer.getmFirstName());
        params.put("lastname", customer.getmLastName());
        params.put("email", customer.getmEmail());
        params.put("mobile_number", customer.getmMobileNumber());
        params.put("id_customer", customer.getmCustomerId());
        // The picture file travels with the five text fields, and the outcome arrives in
        // updateProfileResponse.
        MyApplication.imageUploadNetworkCall(url, updateProfileResponse, params, file);
    }

    /**
     * Edit Profile call back @updateProfileResponse handled
     *
     * @Success case Edit profile success
     */
    VolleyCallback updateProfileResponse = new VolleyCallback() {

        // The reply carries the updated customer and a session id, so the stored session is
        // refreshed much as on login.
        @Override
        public void Success(String result) {
            // The response carries the session id, so its body is not logged
            Log.e("edit profile success", "response received");
            try {
                JSONObject object = new JSONObject(result);
                // Unlike login, cart_id and cart_count are not rewritten here, so the cart saved
                // by the last sign-in or registration stays in place.
                if (object.getString("status").equalsIgnoreCase("true")) {
                    SharedPreference pref = SharedPreference.getInstance();
                    JSONObject newObj = object.getJSONObject("customerdetails");
                    Customer customer = new Customer();
                    customer.setmCustomerId(newObj.getString("id"));
                    customer.setmEmail(newObj.getString("email"));
                    customer.setmFirstName(newObj.getString("first_name"));
                    customer.setmLastName(newObj.getString("last_name"));
                    customer.setmMobileNumber(newObj.getString("mobile_number"));
                    customer.setmProfileImage(newObj.getString("profile_image"));
                    customer.setmPushEnable(newObj.getBoolean("push_enable"));
                    String customerData = MyApplication.getGsonInstance().toJson(customer);
                    // The session id is replaced before the customer data. If a later read throws,
                    // the new session id is kept alongside the old customer JSON.
                    pref.save("sessionid", object.getString("sessionid"));
                    pref.save("customerid", newObj.getString("id"));
                    // The stored customer JSON takes profile_image as the server returned it, not
                    // the path of the uploaded file.
                    pref.save("customer", customerData);
                    pref.saveBoolean("isPush", newObj.getBoolean("push_enable"));
                    ((EditProfileActivity) mContext).updateSuccess();
                } else {
                    ((EditProfileActivity) mContext).failure(object.getString("errormsg"));
                }
            } catch (Exception e) {
                // Parse or cast errors end here; EditProfileActivity gets neither updateSuccess
                // nor failure.
                e.printStackTrace();
            }
        }

        // Transport errors are reported through the same failure method as rejected edits.
        @Override
        public void Failure(String errorMessage) {
            ((EditProfileActivity) mContext).failure(errorMessage);
        }
    };

    /**
     * Cms display
     * Response comes in cmsDisplayResponse
     */
    public void cmsDetails(String title) {
        // Content pages are fetched from sCategoriesController, and the title argument is sent
        // unchanged as page_identifier.
        String url = AppConstants.sCategoriesController;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sCmsAction);
        params.put("page_identifier", title);
        params.put("store_id", AppConstants.sStoreId);
        MyApplication.NetworkCall(url, params, cmsDisplayResponse);
    }

    /**
     * Cms display call back @cmsDisplayResponse handled
     *
     * @Success case Cms display success
     */
    VolleyCallback cmsDisplayResponse = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject cmsOb = new JSONObject(result);
                // On success the "result" value is passed to CmsActivity as a plain string without
                // being parsed here, so its format is whatever the server sends.
                if (cmsOb.getString("status").equalsIgnoreCase("true")) {
                    ((CmsActivity) mContext).cmsSuccess(cmsOb.getString("result"));
                } else {
                    ((CmsActivity) mContext).cmsFailure(cmsOb.getString("errormsg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Transport errors use cmsFailure, just like rejected replies.
        @Override
        public void Failure(String errorMessage) {
            ((CmsActivity) mContext).cmsFailure(errorMessage);
        }
    };

    /**
     * My Orders
     * Response comes in myOrderResponse
     */
    public void myOrdersList() {
        // Reads the session id and customer id saved by the login, registration or profile
        // callbacks. If none has succeeded yet, whatever getValue returns for a missing key is
        // sent.
        String url = AppConstants.sConfirmController;
        String sessionId = SharedPreference.getInstance().getValue("sessionid");
        String customerId = SharedPreference.getInstance().getValue("customerid");
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sMyorderAction);
        params.put("store_id", AppConstants.sStoreId);
        params.put("sessionid", sessionId);
        params.put("id_customer", customerId);
        // Four fields are sent: action, store_id, sessionid and id_customer.
        MyApplication.NetworkCall(url, params, myOrderResponse);
    }

    /**
     * My Orders call back @myOrderResponse handled
     *
     * @Success case My Orders success
     */
    VolleyCallback myOrderResponse = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                // The reply is parsed twice. The JSONObject pass rejects malformed JSON first and
                // is kept for reading "errormsg", while Gson fills the MyOrderListMain model whose
                // status decides the branch.
                myOrderListMain = MyApplication.getGsonInstance().fromJson(result, MyOrderListMain.class);
                if (myOrderListMain.getStatus().equalsIgnoreCase("true")) {
                    ((MyOrdersActivity) mContext).myOrdersSuccess(myOrderListMain);
                } else {
                    ((MyOrdersActivity) mContext).myOrdersFailure(object.getString("errormsg"));
                }
            } catch (Exception e) {
                // A parse error or a failed cast leaves MyOrdersActivity without any callback,
                // though the field may already hold the new model.
                e.printStackTrace();
            }
        }

        // Transport errors go to myOrdersFailure.
        @Override
        public void Failure(String errorMessage) {
            ((MyOrdersActivity) mContext).myOrdersFailure(errorMessage);
        }
    };

    /**
     * Order Information
     * Response comes in orderInformationResponse
     */

    public void orderInformation(String orderId) {
        // Uses the same stored ids as myOrdersList, plus the selected order id under id_order,
        // with the details action.
        String url = AppConstants.sConfirmController;
        String sessionId = SharedPreference.getInstance().getValue("sessionid");
        String customerId = SharedPreference.getInstance().getValue("customerid");
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sMyorderDetailsAction);
        params.put("store_id", AppConstants.sStoreId);
        params.put("id_order", orderId);
        params.put("sessionid", sessionId);
        params.put("id_customer", customerId);
        MyApplication.NetworkCall(url, params, orderInformationResponse);
    }

    /**
     * Order Information call back @orderInformationResponse handled
     *
     * @Success case Order Information success
     */
    VolleyCallback orderInformationResponse = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                // Gson converts the reply before the status is checked, so even a rejected reply
                // is turned into a model; only the success branch uses it.
                MyOrderDetailMain mMyOrderDetailMain = MyApplication.getGsonInstance()
                        .fromJson(result, MyOrderDetailMain.class);
                // Here the branch reads "status" from the JSONObject, not from the model as
                // myOrderResponse does.
                if (object.getString("status").equalsIgnoreCase("true")) {
                    ((MyOrdersDetailsActivity) mContext).informationSuccess(mMyOrderDetailMain);
                } else {
                    ((MyOrdersDetailsActivity) mContext).informationFailure(object.getString("errormsg"));
                }
            } catch (Exception e) {
                // Malformed bodies and failed casts stop here silently.
                e.printStackTrace();
            }
        }

        @Override
        public void Failure(String errorMessage) {
            ((MyOrdersDetailsActivity) mContext).informationFailure(errorMessage);
        }
    };

    /**
     * My Wishlist
     * Response comes in myWishlistResponse
     */

    public void myWishlistDetails() {
        // The wishlist listing sends only the stored customer id, with no session id or store id,
        // to sCartController.
        String url = AppConstants.sCartController;
        String customerid = SharedPreference.getInstance().getValue("customerid");
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sMyWishlist);
        params.put("id_customer", customerid);
        MyApplication.NetworkCall(url, params, myWishlistResponse);
    }

    /**
     * My Wishlist call back @myWishlistResponse handled
     *
     * @Success case My Wishlist success
     */
    VolleyCallback myWishlistResponse = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject wishlistOb = new JSONObject(result);
                // The model is stored in the field before the status check, so a rejected reply
                // still replaces the previous wishlist held there.
                wishlistMainModel = MyApplication.getGsonInstance().fromJson(result, WishlistMainModel.class);
                if (wishlistOb.getString("status").equalsIgnoreCase("true")) {
                    ((MyWishlistActivity) mContext).mywishlistSuccess(wishlistMainModel);
                } else {
                    ((MyWishlistActivity) mContext).mywishlistFailure(wishlistOb.getString("errormsg"));
                }
            } catch (Exception e) {
                // On exceptions MyWishlistActivity receives nothing, even if the model field was
                // already replaced.
                e.printStackTrace();
            }
        }

        @Override
        public void Failure(String errorMessage) {
            ((MyWishlistActivity) mContext).mywishlistFailure(errorMessage);
        }
    };

    /**
     * My Wishlist Delete
     * Response comes in mywishlistDeleteResponse
     */

    public void myWishlistDelete(String mProductId, String mAttributeId, String mWishId) {
        // Removing an entry sends seven fields to sCartController: action, the stored customer and
        // session ids, the store id, and the product, attribute and wishlist ids given by the
        // caller.
        String url = AppConstants.sCartController;
        String customerid = SharedPreference.getInstance().getValue("customerid");
        String sessionid = SharedPreference.getInstance().getValue("sessionid");
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sMyWishlistDelete);
        params.put("id_customer", customerid);
        params.put("sessionid", sessionid);
        params.put("id_product", mProductId);
        params.put("store_id", AppConstants.sStoreId);
        params.put("id_wishlist", mWishId);
        params.put("id_product_attribute", mAttributeId);
        MyApplication.NetworkCall(url, params, mywishlistDeleteResponse);
    }

    /**
     * My Wishlist Delete call back @mywishlistDeleteResponse handled
     *
     * @Success case My Wishlist Delete success
     */
    VolleyCallback mywishlistDeleteResponse = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject deleteOb = new JSONObject(result);
                // Success passes the server's "result" string to mywishlistDeleteSuccess. Both
                // failure paths share mywishlistFailure with the listing, so the method called
                // does not show which request failed.
                if (deleteOb.getString("status").equalsIgnoreCase("true")) {
                    ((MyWishlistActivity) mContext).mywishlistDeleteSuccess(deleteOb.getString("result"));
                } else {
                    ((MyWishlistActivity) mContext).mywishlistFailure(deleteOb.getString("errormsg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void Failure(String errorMessage) {
            ((MyWishlistActivity) mContext).mywishlistFailure(errorMessage);
        }
    };

    /**
     * My Reviews
     * Response comes in myreviewsResponse
     */
    public void myReviewsDetails() {
        // Reviews are requested from sCategoriesController with the stored customer id, session id
        // and store id.
        String url = AppConstants.sCategoriesController;
        String customerid = SharedPreference.getInstance().getValue("customerid");
        String sessionid = SharedPreference.getInstance().getValue("sessionid");
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sMyReviews);
        params.put("id_customer", customerid);
        params.put("sessionid", sessionid);
        params.put("store_id", AppConstants.sStoreId);
        MyApplication.NetworkCall(url, params, myreviewsResponse);
    }

    /**
     * My Reviews call back @myreviewsResponse handled
     *
     * @Success case My Reviews success
     */
    VolleyCallback myreviewsResponse = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject reviewsOb = new JSONObject(result);
                // As with order details, Gson runs before the status check, and only the success
                // branch passes the model on.
                MyReviewsMain myReviewsMain = MyApplication.getGsonInstance().fromJson(result,
                        MyReviewsMain.class);
                if (reviewsOb.getString("status").equalsIgnoreCase("true")) {
                    ((MyReviewsActivity) mContext).reviewsListSuccess(myReviewsMain);
                } else {
                    ((MyReviewsActivity) mContext).reviewsListFailure(reviewsOb.getString("errormsg"));
                }
            } catch (Exception e) {
                // Exceptions from parsing or casting end the call without notifying
                // MyReviewsActivity.
                e.printStackTrace();
            }
        }

        @Override
        public void Failure(String errorMessage) {
            ((MyReviewsActivity) mContext).reviewsListFailure(errorMessage);
        }
    };

    /**
     * Change Password
     * Response comes in changePasswordResponse
     */

    public void changePassword(String oldPassword, String newPassword) {
        // The password change posts to sCheckout with the stored customer id. Both passwords are
        // sent exactly as given, with no check made here.
        String url = AppConstants.sCheckout;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sUpdatePassword);
        params.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        params.put("old_passwd", oldPassword);
        params.put("new_passwd", newPassword);
        MyApplication.NetworkCall(url, params, changePasswordResponse);
    }

    /**
     * Change password call back @changePasswordResponse handled
     *
     * @Success case Change password success
     */
    VolleyCallback changePasswordResponse = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                // On success the server's "result" text goes to changePasswordSuccess; on
                // rejection, "errormsg" goes to changePasswordFailure.
                if (jsonObject.getString("status").equalsIgnoreCase("true")) {
                    ((ChangePasswordActivity) mContext).changePasswordSuccess(jsonObject.getString("result"));
                } else {
                    ((ChangePasswordActivity) mContext).changePasswordFailure(jsonObject.getString("errormsg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void Failure(String errorMessage) {
            ((ChangePasswordActivity) mContext).changePasswordFailure(errorMessage);
        }
    };

    /**
     * contact us
     * Response comes in contactUsResponse
     */

    public void contactUs(ContactValues values) {
        // The contact form shares the sLogin endpoint and sends no customer or session id, only
        // the four form values.
        String url = AppConstants.sLogin;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sContactUs);
        params.put("name", values.getContactName());
        params.put("email", values.getContactEmail());
        params.put("telephone", values.getContactPhone());
        params.put("message", values.getContactComent());
        MyApplication.NetworkCall(url, params, contactUsResponse);
    }

    /**
     * Contact us call back @contactUsResponse handled
     *
     * @Success case contact us success
     */
    VolleyCallback contactUsResponse = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                // The success message shown comes from "result"; failures use "errormsg".
                if (object.getString("status").equalsIgnoreCase("true")) {
                    ((ContactUsActivity) mContext).contactUsSuccess(object.getString("result"));
                } else {
                    ((ContactUsActivity) mContext).contactUsFailure(object.getString("errormsg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void Failure(String errorMessage) {
            ((ContactUsActivity) mContext).contactUsFailure(errorMessage);
        }
    };

    /**
     * My Address
     * Response comes in getMyAddress
     */

    public void myAddress() {
        // The address list is fetched from sNewAddress using only the stored customer id.
        String url = AppConstants.sNewAddress;
        String customerid = SharedPreference.getInstance().getValue("customerid");
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sGetAddress);
        params.put("id_customer", customerid);
        MyApplication.NetworkCall(url, params, getMyAddress);
    }

    /**
     * My Address call back @getMyAddress handled
     *
     * @Success case Address get success
     */
    VolleyCallback getMyAddress = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                // As for orders, the Gson model's status chooses the branch, and the JSONObject is
                // kept only to read "errormsg".
                MyAdditionalAddress myAdditionalAddress = MyApplication.getGsonInstance().fromJson(result,
                        MyAdditionalAddress.class);
                if (myAdditionalAddress.getStatus().equalsIgnoreCase("true")) {
                    ((MyAddressActivity) mContext).addressSuccessResponse(myAdditionalAddress);
                } else {
                    ((MyAddressActivity) mContext).addressFailureResponse(object.getString("errormsg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void Failure(String errorMessage) {
            ((MyAddressActivity) mContext).addressFailureResponse(errorMessage);
        }
    };

    /**
     * Default Address Delete
     * Response comes in deleteAddress
     */

    public void defaultAddressDelete(String mAddressId) {
        // Deletion sends just the address id, with no customer, session or store id.
        String url = AppConstants.sNewAddress;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sDeleteAddress);
        params.put("id_address", mAddressId);
        MyApplication.NetworkCall(url, params, deleteAddress);
    }

    /**
     * Default Address delete callback @deleteAddress handled
     *
     * @Success case address delete success
     */
    VolleyCallback deleteAddress = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                // Both outcomes go to MyAddressActivity's generic successDelete and failure
                // methods, not to the address-list handlers.
                if (object.getString("status").equalsIgnoreCase("true")) {
                    ((MyAddressActivity) mContext).successDelete();
                } else {
                    ((MyAddressActivity) mContext).failure(object.getString("errormsg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void Failure(String errorMessage) {
            ((MyAddressActivity) mContext).failure(errorMessage);
        }
    };

    /**
     * Set Address
     * Response comes in defaultAddressResponse
     */

    public void setDefaultAddress(JSONObject defaultObject, JSONObject updateObject, String newDefaultId, String oldDefaultId) {
        // Both JSONObjects are sent as JSON text. The first argument becomes old_customer_data and
        // the second new_customer_data, with the new and old default address ids alongside.
        String url = AppConstants.sNewAddress;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sSetDefaultAddress);
        params.put("new_customer_data", updateObject.toString());
        params.put("old_customer_data", defaultObject.toString());
        params.put("id_address_default_new", newDefaultId);
        params.put("id_address_default_old", oldDefaultId);
        MyApplication.NetworkCall(url, params, defaultAddressResponse);
    }

    /**
     * Set Address callback @defaultAddressResponse handled
     *
     * @Success case set default address success
     */
    VolleyCallback defaultAddressResponse = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                // The server's "result" string goes to defaultAddressSuccessResponse; rejections
                // pass "errormsg" on.
                if (object.getString("status").equalsIgnoreCase("true")) {
                    ((MyAddressActivity) mContext).defaultAddressSuccessResponse(object.getString("result"));
                } else {
                    ((MyAddressActivity) mContext).defaultAddressFailureResponse(object.getString("errormsg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void Failure(String errorMessage) {
            ((MyAddressActivity) mContext).defaultAddressFailureResponse(errorMessage);
        }
    };

    /**
     * Notification List
     * Response comes in pushList
     */

    public void notificationList() {
        // Notifications are listed from sConfirmController for the stored customer id alone.
        String url = AppConstants.sConfirmController;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sPush);
        params.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        MyApplication.NetworkCall(url, params, pushList);
    }

    /**
     * Notification List callback @pushList handled
     *
     * @Success case notification list success
     */
    VolleyCallback pushList = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                NotificationMain main = MyApplication.getGsonInstance().fromJson(result, NotificationMain.class);
                // The Gson model's status decides the branch, and the model is passed whole to
                // NotificationActivity.success.
                if (main.getStatus().equalsIgnoreCase("true")) {
                    ((NotificationActivity) mContext).success(main);
                } else {
                    ((NotificationActivity) mContext).failure(object.getString("errormsg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void Failure(String errorMessage) {
            ((NotificationActivity) mContext).failure(errorMessage);
        }
    };

    /**
     * Enable / Disable Notification
     * Response comes in enableDisable
     */

    public void pushEnableDisable(String enableString) {
        // enableString is sent unchanged as push_enable with the stored customer id. Nothing is
        // saved locally before or after the request.
        String url = AppConstants.sConfirmController;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sPushEnable);
        params.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        params.put("push_enable", enableString);
        MyApplication.NetworkCall(url, params, enableDisable);
    }

    /**
     * Enable / Disable Notification call back @enableDisable handled
     *
     * @Success case enable / disable notification success
     */
    VolleyCallback enableDisable = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                // Unlike the other callbacks, "status" is read with getBoolean, and both branches
                // read "message" instead of "errormsg". A status that org.json cannot read as a
                // boolean throws into the catch, and on success the boolean "result" goes to
                // SettingActivity together with the message.
                if (object.getBoolean("status")) {
                    ((SettingActivity) mContext).success(object.getBoolean("result"), object.getString("message"));
                } else {
                    ((SettingActivity) mContext).failure(object.getString("message"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Transport errors go to SettingActivity.failure with the transport's message.
        @Override
        public void Failure(String errorMessage) {
            ((SettingActivity) mContext).failure(errorMessage);
        }
    };

    /**
     * Store locator
     * Response comes in storeLocatorResponse
     */

    public void storeLocator() {
        // The store list is requested from sLogin with only the action field; no stored ids are
        // read.
        String url = AppConstants.sLogin;
        Map<String, String> params = new HashMap<>();
        params.put("action", AppConstants.sStoreLocator);
        MyApplication.NetworkCall(url, params, storeLocatorResponse);
    }

    /**
     * Store locator call back @storeLocatorResponse handled
     *
     * @Success case store locator success
     */
    VolleyCallback storeLocatorResponse = new VolleyCallback() {

        @Override
        public void Success(String result) {
            try {
                JSONObject object = new JSONObject(result);
                // The LocatorMain model's status decides the branch; the JSONObject is used only
                // for "errormsg" on rejection.
                LocatorMain locatorMain = MyApplication.getGsonInstance().fromJson(result, LocatorMain.class);
                if (locatorMain.getStatus().equalsIgnoreCase("true")) {
                    ((StoreLocatorActivity) mContext).storeLocatorSuccess(locatorMain);
                } else {
                    ((StoreLocatorActivity) mContext).storeLocatorFailure(object.getString("errormsg"));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Transport errors are reported through storeLocatorFailure.
        @Override
        public void Failure(String errorMessage) {
            ((StoreLocatorActivity) mContext).storeLocatorFailure(errorMessage);
        }
    };


}
