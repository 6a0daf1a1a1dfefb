/*
 * Builds the server and PayPal URLs once, when the class first loads, by appending fixed paths to
 * the two address settings. It also holds the action names, fixed parameter values and text keys
 * that requests and screens pass around. getTextString looks a key up in the stored translations
 * for the language saved under iso_code and falls back to the key itself. customeLanguage and
 * setBackgroundColor read preferences the same way and do nothing while the stored value is the
 * string "0". The initializers need MyApplication.getContext() to return a context before this
 * class is first touched.
 */
package com.fenvodor.util;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;

import com.fenvodor.R;
import com.fenvodor.database.DatabaseManager;
import com.fenvodor.model.MultipleLanguageValue;

import java.util.List;
import java.util.Locale;

/**
 * Web-service URLs and action names, the keys of the texts the server translates, and a few static
 * UI helpers. Every URL is built from the setting R.string.server_url, the PayPal ones from
 * R.string.paypal_url.
 */
public class AppConstants {

    // Server address (setting), and PayPal endpoints on the PayPal address (setting)
    public static String sBaseUrl = MyApplication.getContext().getString(R.string.server_url);
    /**
     * The path is joined to the PayPal address with no separator added, so the setting must end
     * with a slash for the URL to come out right.
     */
    public static String oauthUrl = MyApplication.getContext().getString(R.string.paypal_url) + "paypal/v1/oauth2/token";
    /**
     * This one ends with a slash, so whatever a caller appends becomes the last path segment.
     */
    public static String paypalTransUrl = MyApplication.getContext().getString(R.string.paypal_url) + "paypal/v1/payments/payment/";

    // Controller URLs
    public static String sLogin = sBaseUrl + "api.php?c=login";
    /**
     * Like sLogin, each controller URL is sBaseUrl plus api.php?c= and a name, copied at class
     * load. None of these fields is final, so reassigning sBaseUrl later leaves sCheckout and the
     * rest pointing at the old address.
     */
    public static String sCheckout = sBaseUrl + "api.php?c=checkout";
    public static String sCategoriesController = sBaseUrl + "api.php?c=categories";
    public static String sCartController = sBaseUrl + "api.php?c=cart";
    public static String sCartInfo = sBaseUrl + "api.php?c=cartinfo";
    public static String sConfirmController = sBaseUrl + "api.php?c=confirm";
    public static String sNewAddress = sBaseUrl + "api.php?c=address";
    public static String sSortByProduct = sBaseUrl + "api.php?c=sort";
    public static String sHomePage = sBaseUrl + "api.php?c=home";

    // Actions
    public static String sLoginAction = "login";
    /**
     * Action values are bare strings with no compile-time check, so a changed spelling goes into
     * requests unnoticed.
     */
    public static String sCreateAction = "register";
    public static String sForgotPassword = "forgotpassword";
    public static String sUpdateProfile = "updateprofile";
    public static String sUpdatePassword = "updatepassword";
    public static String sContactUs = "contactus";
    public static String sCmsAction = "cms";
    public static String sMyReviews = "myreviews";
    public static String sProductList = "productlist";
    public static String sMyorderAction = "myorders";
    public static String sMyorderDetailsAction = "orderdetails";
    public static String sPush = "notifications";
    public static String sPushEnable = "pushenable";
    public static String sMyWishlist = "mywishlist";
    public static String sMyWishlistDelete = "deletemywishlist";
    public static String sActionCart = "addtocart";
    public static String sPayment = "payment";
    public static String sShippingPrice = "shippingprice";
    public static String sConfirm = "confirm";
    public static String sConfirmOrder = "placeorder";
    /**
     * sCartAction has the same text as the c value in sCartInfo, yet the two are separate fields
     * that can drift apart.
     */
    public static String sCartAction = "cartinfo";
    public static String sCartDeletAction = "deletecart";
    public static String sCartQuantityAction = "cartquantity";
    public static String sCouponVoucher = "applycoupon";
    public static String sCouponCancelVoucher = "removecoupon";
    public static String sGetAddress = "getaddress";
    public static String sDeleteAddress = "deleteaddress";
    public static String sSetDefaultAddress = "setdefaultaddress";
    public static String sAddNewAddress = "addaddress";
    public static String sEditAddress = "editaddress";
    public static String sGetCountry = "getcountry";
    public static String sGetState = "getstate";
    public static String sCheckoutAction = "checkoutaddress";
    public static String sCheckoutChangeAction = "changeaddress";
    /**
     * The word "sort" appears both here and as the c value of sSortByProduct.
     */
    public static String sCategorySort = "sort";
    public static String sProductFilter = "productfilter";
    public static String sFilterAction = "filterattributes";
    public static String sPredictiveSearch = "predictivesearch";
    public static String sAddWishlist = "addwishlist";
    public static String sDeleteWishlist = "deletewishlist";
    public static String sHomePageAction = "homepage";
    public static String sVersionAction = "version";
    public static String sSubCategory = "subcategory";
    public static String sHomeProducts = "homeproducts";
    public static String sProductDetail = "productdetail";
    public static String sRelatedProducts = "relatedproducts";
    public static String sRatingCriteria = "ratingcriteria";
    public static String sWriteReview = "writereview";
    public static String sStoreLocator = "storelocator";
    public static String sFilterCategory = "filtercategory";
    public static String sSearch = "search";

    // Parameter values
    public static String sStoreId = "1";
    /**
     * The page size and filter type are Strings, so they are sent as text. Parse spageLimit before
     * doing arithmetic with it.
     */
    public static String spageLimit = "10";
    public static String sFilterType = "1";

    // Card page finish URLs
    public static String sSuccessUrl = "payment_success";
    /**
     * Both finish markers are bare words, not full URLs built from sBaseUrl.
     */
    public static String sFailureUrl = "payment_failure";

    // Spinner placeholders
    public static String selectCountry = "Select Country";
    /**
     * Unlike the keys below, these placeholders are English display literals. getTextString would
     * only translate them if a stored row used this same text as its key.
     */
    public static String selectState = "Select State";

    // Text keys (translated texts come from the home response's translation_result)
    public static String addedCartText = "addedCartText";
    public static String addNewAddressText = "addNewAddressText";
    public static String addressInfoText = "addressInfoText";
    public static String addressText = "addressText";
    public static String allFieldMandatoryText = "allFieldMandatoryText";
    public static String categoryText = "categoryText";
    public static String cityMandatoryText = "cityMandatoryText";
    public static String cityValidText = "cityValidText";
    public static String clearAllText = "clearAllText";
    public static String commentMandatoryText = "commentMandatoryText";
    public static String confirmPasswordEmptyAlertText = "confirmPasswordEmptyAlertText";
    public static String confirmQuantityText = "confirmQuantityText";
    public static String contactUsText = "contactUsText";
    public static String deleteInformationText = "deleteInformationText";
    public static String deleteItemText = "deleteItemText";
    public static String descriptionText = "descriptionText";
    public static String emptyWishlistDescriptionText = "emptyWishlistDescriptionText";
    public static String emptyWishlistTitleText = "emptyWishlistTitleText";
    public static String firstNameTextfieldEmptyAlertText = "firstNameTextfieldEmptyAlertText";
    public static String internalServerErrorText = "internalServerErrorText";
    public static String invalidEmailText = "invalidEmailText";
    public static String invalidFirstNameText = "invalidFirstNameText";
    public static String invalidLastNameText = "invalidLastNameText";
    public static String invalidTelephoneText = "invalidTelephoneText";
    public static String keyFeaturesText = "keyFeaturesText";
    public static String lastNameTextfieldEmptyAlertText = "lastNameTextfieldEmptyAlertText";
    public static String mailTextfieldEmptyAlertText = "mailTextfieldEmptyAlertText";
    public static String mobileNumberTextfieldEmptyAlertText = "mobileNumberTextfieldEmptyAlertText";
    public static String moreText = "moreText";
    public static String myOrdersText = "myOrdersText";
    public static String myReviewsText = "myReviewsText";
    public static String nameMandatoryText = "nameMandatoryText";
    public static String nameValidText = "nameValidText";
    public static String needLoginText = "needLoginText";
    /**
     * This key lacks the Text suffix but is looked up the same way as the others.
     */
    public static String newAddressUpdatedSuccess = "newAddressUpdatedSuccess";
    public static String newPasswordEmptyAlertText = "newPasswordEmptyAlertText";
    public static String noOrdersMsgText = "noOrdersMsgText";
    public static String noOrdersText = "noOrdersText";
    /**
     * noOrderText and noOrdersText differ by one letter and are separate keys, each needing its
     * own stored translation.
     */
    public static String noOrderText = "noOrderText";
    public static String noReviewText = "noReviewText";
    public static String notificationText = "notificationText";
    public static String noWishlistText = "noWishlistText";
    public static String oldPasswordEmptyAlertText = "oldPasswordEmptyAlertText";
    public static String outOfStockText = "outOfStockText";
    public static String overViewText = "overViewText";
    public static String passwordMismatchAlertText = "passwordMismatchAlertText";
    public static String phoneNumberErrorAlertText = "phoneNumberErrorAlertText";
    public static String pwdInvalidText = "pwdInvalidText";
    public static String pwdMandatoryText = "pwdMandatoryText";
    public static String ratingsandReviewText = "ratingsandReviewText";
    public static String recentlySearchesText = "recentlySearchesText";
    public static String relatedProductsText = "relatedProductsText";
    public static String searchKeywordText = "searchKeywordText";
    public static String searchPlaceHolderText = "searchPlaceHolderText";
    public static String selectCountryText = "selectCountryText";
    public static String signInSignUpText = "signInSignUpText";
    public static String startShoppingText = "startShoppingText";
    public static String streetMandatoryText = "streetMandatoryText";
    public static String streetValidText = "streetValidText";
    public static String welcomeGuestText = "welcomeGuestText";
    public static String wishlistText = "wishlistText";
    public static String zipcodeMandatoryText = "zipcodeMandatoryText";

    /**
     * Method: getTextString
     * The text of the key in the chosen language, from the stored translations. A key with no
     * stored text shows as the key itself.
     * @param context
     * @param key
     * @return text
     */
    public static String getTextString(Context context, String key) {
        // Queries the MultipleLanguageValue table for rows whose textKey is key and whose code is
        // the saved iso_code. These column names follow ORMLite's default of the field name, so
        // renaming those fields breaks the query.
        try {
            List<MultipleLanguageValue> values = DatabaseManager.getHelper(context).getMultipleLanguageValueDao().queryBuilder()
                    .where().eq("textKey", key).and().eq("code", SharedPreference.getInstance().getValue("iso_code")).query();
            // If several rows match, for example the same key saved twice, the first row the query
            // returns wins.
            if (!values.isEmpty()) {
                // A matching row whose value is null returns null, not the key.
                return values.get(0).getValue();
            }
        } catch (Exception e) {
            // Database errors are only printed; control falls through to the key fallback.
            e.printStackTrace();
        }
        // With no matching row or after an error, the caller gets the key itself, for example
        // "moreText".
        return key;
    }

    /**
     * Method: customeLanguage
     * Applies the saved language (pref iso_code) to the app's resources.
     * @param context
     */
    public static void customeLanguage(Context context) {
        // getValue must not return null for iso_code, since equals is called on the result. The
        // value "0" means no language has been chosen.
        String isoCode = SharedPreference.getInstance().getValue("iso_code");
        if (!isoCode.equals("0")) {
            // The Locale is built from the language code alone, so "fr" gives French with no
            // country part.
            Locale locale = new Locale(isoCode);
            // Setting the JVM default as well makes locale-aware formatting follow the choice, not
            // only resource lookup.
            Locale.setDefault(locale);
            Configuration config = context.getResources().getConfiguration();
            config.setLocale(locale);
            // Only this context's resources get the new locale. Views already inflated keep their
            // old text until they are recreated.
            context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
        }
    }

    /**
     * Method: setBackgroundColor
     * Paints the view with the theme colour (pref theme_color).
     * @param view
     */
    public static void setBackgroundColor(View view) {
        // theme_color is stored without the hash sign, so "FF5722" becomes "#FF5722". A value
        // Color.parseColor cannot read throws IllegalArgumentException to the caller.
        String themeColor = SharedPreference.getInstance().getValue("theme_color");
        // "0" means no theme colour is saved, so the view keeps its existing background.
        if (!themeColor.equals("0")) {
            view.setBackgroundColor(Color.parseColor("#" + themeColor));
        }
    }
}
