/*
 * Fetches the home screen data over the network and either stores it or reuses the stored copy.
 * getCategoryList posts the home action. On success, saveHomePage writes the settings to
 * SharedPreference and the lists to the database before MainActivity.homePageSuccess runs.
 * updateVersion posts the version action. When the catalog, homepage and product-setting versions
 * and the language all equal the stored ones, it reads categories, banners and CMS pages back from
 * the database for MainActivity.updateVersion; otherwise it falls back to getCategoryList. Every
 * response is cast to MainActivity, so the context must be one.
 */
package com.fenvodor.controller;

import android.content.Context;

import com.fenvodor.database.BannerService;
import com.fenvodor.database.CategoryService;
import com.fenvodor.database.CmsService;
import com.fenvodor.database.CurrencyService;
import com.fenvodor.database.DatabaseManager;
import com.fenvodor.database.LanguageService;
import com.fenvodor.model.Category;
import com.fenvodor.model.HomePage;
import com.fenvodor.model.Language;
import com.fenvodor.model.MainPage;
import com.fenvodor.model.MultipleLanguageResult;
import com.fenvodor.model.MultipleLanguageValue;
import com.fenvodor.model.UpdateVersion;
import com.fenvodor.model.Version;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.util.VolleyCallback;
import com.fenvodor.view.MainActivity;
import com.j256.ormlite.dao.Dao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Loads the home screen: the full home response (getCategoryList), or, once it is stored, the
 * version check (updateVersion) that rebuilds the screen from the database while the versions
 * and the language of the stored lists still match.
 */
public class HomePageController {

    /**
     * Must be a MainActivity, because both response callbacks cast it to one.
     */
    private Context mContext;
    /**
     * Holds the last parsed home response.
     */
    private HomePage mHomePage;
    /**
     * Holds the last parsed version response.
     */
    private UpdateVersion mUpdateVersion;

    public HomePageController(Context context) {
        mContext = context;
    }

    /**
     * Method: getCategoryList
     */
    public void getCategoryList() {
        String url = AppConstants.sHomePage;
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("action", AppConstants.sHomePageAction);
        // The customer id is read from the preferences on every call.
        jsonParams.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        MyApplication.NetworkCall(url, jsonParams, homePageResponse);
    }

    /**
     * Method: updateVersion
     */
    public void updateVersion() {
        String url = AppConstants.sHomePage;
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("action", AppConstants.sVersionAction);
        // Sends the stored cart id. The cart count in the response is saved in versionResponse.
        jsonParams.put("cart_id", SharedPreference.getInstance().getValue("cart_id"));
        MyApplication.NetworkCall(url, jsonParams, versionResponse);
    }

    /**
     * Method: getHomeProducts
     * The products of the home product strip, answered to the caller's callback.
     * @param volleyCallback
     */
    public void getHomeProducts(VolleyCallback volleyCallback) {
        String url = AppConstants.sCategoriesController;
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("action", AppConstants.sHomeProducts);
        jsonParams.put("id_customer", SharedPreference.getInstance().getValue("customerid"));
        // The response goes straight to the caller's callback and is neither parsed nor stored
        // here.
        MyApplication.NetworkCall(url, jsonParams, volleyCallback);
    }

    VolleyCallback homePageResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                mHomePage = MyApplication.getGsonInstance().fromJson(result, HomePage.class);
                // The status is a string compared without regard to case, so "TRUE" also passes.
                if (mHomePage.getStatus().equalsIgnoreCase("true")) {
                    // Saving runs before the success call, so MainActivity sees the preferences
                    // already updated. If saving throws, the catch below reports a failure
                    // instead.
                    saveHomePage(mHomePage.getResult());
                    ((MainActivity) mContext).homePageSuccess(mHomePage);
                } else {
                    ((MainActivity) mContext).homePageFailure(new JSONObject(result).getString("errormsg"));
                }
            } catch (Exception e) {
                // Any parse, save or cast error ends here. A missing errormsg on a false status
                // also lands here, as a JSONException.
                e.printStackTrace();
                ((MainActivity) mContext).homePageFailure(e.toString());
            }
        }

        @Override
        public void Failure(String result) {
            ((MainActivity) mContext).homePageFailure(result);
        }
    };

    VolleyCallback versionResponse = new VolleyCallback() {
        @Override
        public void Success(String result) {
            try {
                mUpdateVersion = MyApplication.getGsonInstance().fromJson(result, UpdateVersion.class);
                Version version = mUpdateVersion.getVersion();
                // The cart count is stored before the version check, so it updates on both paths.
                SharedPreference.getInstance().save("cart_count", version.getCartCount());
                // All four must match. For example, a catalog version of "5" against a stored "4"
                // forces the full reload. The last test compares the current id_language with the
                // one recorded when the home data was stored.
                if (version.getCatalogVersion().equals(SharedPreference.getInstance().getValue("catalog_version"))
                        && version.getHomepageVersion().equals(SharedPreference.getInstance().getValue("homepage_version"))
                        && version.getProductSettingVersion().equals(SharedPreference.getInstance().getValue("product_setting_version"))
                        && SharedPreference.getInstance().getValue("id_language").equals(SharedPreference.getInstance().getValue("homepage_language"))) {
                    CategoryService categoryService = new CategoryService(mContext);
                    // Reads the top categories from the database, and each one then gets the
                    // expanded list stored under its id.
                    List<Category> categoryList = categoryService.retrieveCategoryList();
                    for (Category category : categoryList) {
                        category.setCategories(categoryService.retrieveExpandCategory(category.getIdCategory()));
                    }
                    ((MainActivity) mContext).updateVersion(categoryList, new BannerService(mContext).retrieveHomeBannerList(),
                            new CmsService(mContext).retrieveCmsList());
                } else {
                    // A mismatch fetches everything again, and that response rewrites the stored
                    // copy.
                    getCategoryList();
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Any error, such as a null version field failing in equals, also falls back to
                // the full reload.
                getCategoryList();
            }
        }

        @Override
        public void Failure(String result) {
            ((MainActivity) mContext).homePageFailure(result);
        }
    };

    /**
     * Method: saveHomePage
     * Stores the theme, settings and texts in the preferences and the lists in the database, so the
     * version path can rebuild the screen.
     * @param mainPage
     */
    private void saveHomePage(MainPage mainPage) throws Exception {
        // Declared to throw, so any failed write stops the remaining steps and reaches the
        // caller's catch.
        SharedPreference pref = SharedPreference.getInstance();
        pref.save("theme_color", mainPage.getThemeColor());
        pref.save("theme_color1", mainPage.getThemeColor1());
        pref.save("text_color", mainPage.getTextColor());
        pref.save("tint_color", mainPage.getTintColor());
        pref.save("logo", mainPage.getLogo());
        pref.save("currency_symbol", mainPage.getCurrencySymbol());
        pref.save("review_rating_status", mainPage.getReviewRatingStatus());
        pref.save("wishlist_enable_status", mainPage.getWishlistEnableStatus());
        pref.save("filter_enable_status", mainPage.getFilterEnableStatus());
        pref.save("google_tracking", mainPage.getGoogleTracking());
        pref.save("call_back_number", mainPage.getCallBackNumber());
        pref.save("zopim_id", mainPage.getZopimId());
        pref.save("guest_checkout_status", mainPage.getGuestCheckoutStatus());
        pref.save("paypal_client_id", mainPage.getPaypalClientId());
        pref.save("paypal_secret_key", mainPage.getPaypalSecretKey());
        pref.save("store_locatore_status", mainPage.getStoreLocatoreStatus());
        pref.save("catalog_version", mainPage.getCatalogVersion());
        pref.save("homepage_version", mainPage.getHomepageVersion());
        pref.save("product_setting_version", mainPage.getProductSettingVersion());
        pref.save("coupon_section_display", mainPage.getCouponSectionDisplay());
        pref.save("cart_section_display", mainPage.getCartSectionDisplay());
        pref.save("cart_count", mainPage.getCartCount());
        pref.save("product_list_layout", mainPage.getProductListLayout());
        // "0" marks that no language has been chosen, so the shop's default is used. A language
        // already chosen is kept.
        if (pref.getValue("id_language").equals("0")) {
            pref.save("id_language", mainPage.getDefaultLang());
        }
        // Records the language the stored lists were fetched in, which versionResponse compares
        // against.
        pref.save("homepage_language", pref.getValue("id_language"));
        // Same rule as for the language: "0" is replaced by the shop's default currency.
        if (pref.getValue("id_currency").equals("0")) {
            pref.save("id_currency", mainPage.getDefaultCurrency());
        }
        for (Language language : mainPage.getLanguages()) {
            // Only the matching language's ISO code is saved. With no match, the previous iso_code
            // stays.
            if (language.getIdLang().equals(pref.getValue("id_language"))) {
                pref.save("iso_code", language.getIsoCode());
            }
        }

        CategoryService categoryService = new CategoryService(mContext);
        // Each table is cleared before the insert, so the stored lists match this response
        // exactly.
        categoryService.deleteCategory();
        categoryService.insertCategory(mainPage.getCategories());
        // CMS rows are cleared directly through the DAO's delete builder.
        DatabaseManager.getHelper(mContext).getCmsDao().deleteBuilder().delete();
        new CmsService(mContext).insertCmsPage(mainPage.getCmsList());
        CurrencyService currencyService = new CurrencyService(mContext);
        currencyService.deleteCurrency();
        currencyService.insertCurrency(mainPage.getCurrency());
        LanguageService languageService = new LanguageService(mContext);
        languageService.deleteLanguage();
        languageService.insertLanguage(mainPage.getLanguages());
        BannerService bannerService = new BannerService(mContext);
        bannerService.deleteBanner();
        bannerService.insertHomeBanner(mainPage.getHomePageList());

        Dao<MultipleLanguageValue, Integer> textDao = DatabaseManager.getHelper(mContext).getMultipleLanguageValueDao();
        textDao.deleteBuilder().delete();
        for (MultipleLanguageResult text : mainPage.getMultipleListResult()) {
            for (MultipleLanguageValue value : text.getValue()) {
                // Each value is tagged with its parent's code before it is inserted, so every
                // stored row carries its text key.
                value.setTextKey(text.getCode());
                textDao.create(value);
            }
        }
        // Set last, so it becomes true only after every earlier step has succeeded.
        pref.saveBoolean("is_version", true);
    }
}
