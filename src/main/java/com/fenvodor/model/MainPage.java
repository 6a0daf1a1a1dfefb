/*
 * Holds the data that Gson decodes from one JSON object whose keys are named in the
 * @SerializedName annotations. It groups lists of categories, banners, CMS pages, languages,
 * currencies, translations and home page sections with many scalar settings. Gson fills the fields
 * by reflection, so a field can be renamed freely, but each annotation string must match its JSON
 * key exactly or the value is silently left at its default. The getters and setters only read and
 * write the fields; nothing is validated, copied or derived, so a caller that changes a returned
 * list changes the state held here.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson creates instances through the implicit no-argument constructor, which is what lets the list
 * initializers below run before the JSON values are applied.
 */
public class MainPage {

    /**
     * Each list field starts as an empty ArrayList, so when its key is missing from the JSON the
     * getter returns an empty list rather than null; an explicit JSON null, or a null passed to
     * the setter, still replaces it with null.
     */
    @SerializedName("categories")
    @Expose
    private List<Category> categories = new ArrayList<Category>();
    @SerializedName("banner")
    @Expose
    private List<Banner> banner = new ArrayList<Banner>();
    /**
     * The JSON key "cms_list" differs from the field name, so renaming the field is harmless, but
     * changing the annotation string stops this list from being decoded.
     */
    @SerializedName("cms_list")
    @Expose
    private List<CmsPage> cmsList = new ArrayList<CmsPage>();
    @SerializedName("languages")
    @Expose
    private List<Language> languages = new ArrayList<Language>();
    @SerializedName("currency")
    @Expose
    private List<Currency> currency = new ArrayList<Currency>();
    /**
     * Every scalar setting from here on is typed String, including flags, colours, counts and
     * version values, so Gson stores the text the JSON holds and callers must compare or parse it
     * themselves; a JSON number or boolean is read as its text form, e.g. true becomes "true", and
     * a missing key leaves the field null.
     */
    @SerializedName("theme_color")
    @Expose
    private String themeColor;
    @SerializedName("logo")
    @Expose
    private String logo;
    /**
     * defaultCurrency and currencySymbol are two separate strings filled independently; nothing
     * here keeps them consistent with each other or with the currency list above.
     */
    @SerializedName("default_currency")
    @Expose
    private String defaultCurrency;
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    /**
     * The status fields are held as text, not Boolean, so a check needs a string comparison
     * against the expected value, and a null field has to be handled before any method is called
     * on it.
     */
    @SerializedName("review_rating_status")
    @Expose
    private String reviewRatingStatus;
    @SerializedName("wishlist_enable_status")
    @Expose
    private String wishlistEnableStatus;
    @SerializedName("filter_enable_status")
    @Expose
    private String filterEnableStatus;
    @SerializedName("default_lang")
    @Expose
    private String defaultLang;
    @SerializedName("text_color")
    @Expose
    private String textColor;
    @SerializedName("google_tracking")
    @Expose
    private String googleTracking;
    @SerializedName("tax_display")
    @Expose
    private String taxDisplay;
    /**
     * themeColor1 is read from its own key "theme_color1" and is independent of themeColor;
     * setting one never changes the other.
     */
    @SerializedName("theme_color1")
    @Expose
    private String themeColor1;
    @SerializedName("call_back_number")
    @Expose
    private String callBackNumber;
    @SerializedName("zopim_id")
    @Expose
    private String zopimId;
    @SerializedName("guest_checkout_status")
    @Expose
    private String guestCheckoutStatus;
    @SerializedName("tint_color")
    @Expose
    private String tintColor;
    @SerializedName("paypal_mode")
    @Expose
    private String paypalMode;
    @SerializedName("paypal_client_id")
    @Expose
    private String paypalClientId;
    @SerializedName("paypal_secret_key")
    @Expose
    private String paypalSecretKey;
    @SerializedName("qrcode_scanner_status")
    @Expose
    private String qrcodeScannerStatus;
    /**
     * The key is spelled "store_locatore_status" and the field follows that spelling; only the
     * annotation string has to match what the JSON sends.
     */
    @SerializedName("store_locatore_status")
    @Expose
    private String storeLocatoreStatus;
    /**
     * The three version values are plain strings, so ordering them as numbers requires parsing
     * first: compared as text, "10" sorts before "9".
     */
    @SerializedName("catalog_version")
    @Expose
    private String catalogVersion;
    @SerializedName("homepage_version")
    @Expose
    private String homepageVersion;
    @SerializedName("product_setting_version")
    @Expose
    private String productSettingVersion;
    @SerializedName("stock_management_status")
    @Expose
    private String stockManagementStatus;
    @SerializedName("reorder_status")
    @Expose
    private String reorderStatus;
    @SerializedName("product_label_status")
    @Expose
    private String productLabelStatus;
    @SerializedName("coupon_section_display")
    @Expose
    private String couponSectionDisplay;
    @SerializedName("cart_section_display")
    @Expose
    private String cartSectionDisplay;
    /**
     * The JSON key "translation_result" fills the field multipleListResult, which is reached
     * through two getter names and two setter names below that all touch this same list.
     */
    @SerializedName("translation_result")
    @Expose
    private List<MultipleLanguageResult> multipleListResult = new ArrayList<MultipleLanguageResult>();
    /**
     * cartCount is text, so a count such as "3" must be parsed before doing arithmetic with it,
     * and Integer.parseInt throws NumberFormatException if the field is null or empty.
     */
    @SerializedName("cart_count")
    @Expose
    private String cartCount;
    @SerializedName("product_list_layout")
    @Expose
    private String productListLayout;

    /**
     * Like the other lists, homePageList defaults to empty, so iterating it right after decoding a
     * response without the "home_page_list" key runs zero times.
     */
    @SerializedName("home_page_list")
    @Expose
    private List<HomePageList> homePageList = new ArrayList<HomePageList>();

    /**
     * @return The categories
     */
    public List<Category> getCategories() {
        // Returns the live list held by this object, not a copy, so adding to or clearing the
        // result changes what later callers of this getter see.
        return categories;
    }

    /**
     * @return The banner
     */
    public List<Banner> getBanner() {
        return banner;
    }

    /**
     * @return The cmsList
     */
    public List<CmsPage> getCmsList() {
        return cmsList;
    }

    /**
     * @return The languages
     */
    public List<Language> getLanguages() {
        return languages;
    }

    /**
     * @return The currency
     */
    public List<Currency> getCurrency() {
        return currency;
    }

    /**
     * @return The themeColor
     */
    public String getThemeColor() {
        return themeColor;
    }

    /**
     * @return The logo
     */
    public String getLogo() {
        return logo;
    }

    /**
     * @return The defaultCurrency
     */
    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    /**
     * @return The currencySymbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * @return The reviewRatingStatus
     */
    public String getReviewRatingStatus() {
        return reviewRatingStatus;
    }

    /**
     * @return The wishlistEnableStatus
     */
    public String getWishlistEnableStatus() {
        return wishlistEnableStatus;
    }

    /**
     * @return The filterEnableStatus
     */
    public String getFilterEnableStatus() {
        return filterEnableStatus;
    }

    /**
     * @return The defaultLang
     */
    public String getDefaultLang() {
        return defaultLang;
    }

    /**
     * @return The textColor
     */
    public String getTextColor() {
        return textColor;
    }

    /**
     * @return The googleTracking
     */
    public String getGoogleTracking() {
        return googleTracking;
    }

    /**
     * @return The taxDisplay
     */
    public String getTaxDisplay() {
        return taxDisplay;
    }

    /**
     * @return The themeColor1
     */
    public String getThemeColor1() {
        return themeColor1;
    }

    /**
     * @return The callBackNumber
     */
    public String getCallBackNumber() {
        return callBackNumber;
    }

    /**
     * @return The zopimId
     */
    public String getZopimId() {
        return zopimId;
    }

    /**
     * @return The guestCheckoutStatus
     */
    public String getGuestCheckoutStatus() {
        return guestCheckoutStatus;
    }

    /**
     * @return The tintColor
     */
    public String getTintColor() {
        return tintColor;
    }

    /**
     * @return The paypalMode
     */
    public String getPaypalMode() {
        return paypalMode;
    }

    /**
     * @return The paypalClientId
     */
    public String getPaypalClientId() {
        return paypalClientId;
    }

    /**
     * @return The paypalSecretKey
     */
    public String getPaypalSecretKey() {
        return paypalSecretKey;
    }

    /**
     * @return The qrcodeScannerStatus
     */
    public String getQrcodeScannerStatus() {
        return qrcodeScannerStatus;
    }

    /**
     * @return The storeLocatoreStatus
     */
    public String getStoreLocatoreStatus() {
        return storeLocatoreStatus;
    }

    /**
     * @return The catalogVersion
     */
    public String getCatalogVersion() {
        return catalogVersion;
    }

    /**
     * @return The homepageVersion
     */
    public String getHomepageVersion() {
        return homepageVersion;
    }

    /**
     * @return The productSettingVersion
     */
    public String getProductSettingVersion() {
        return productSettingVersion;
    }

    /**
     * @return The stockManagementStatus
     */
    public String getStockManagementStatus() {
        return stockManagementStatus;
    }

    /**
     * @return The reorderStatus
     */
    public String getReorderStatus() {
        return reorderStatus;
    }

    /**
     * @return The productLabelStatus
     */
    public String getProductLabelStatus() {
        return productLabelStatus;
    }

    /**
     * @return The couponSectionDisplay
     */
    public String getCouponSectionDisplay() {
        return couponSectionDisplay;
    }

    /**
     * @return The cartSectionDisplay
     */
    public String getCartSectionDisplay() {
        return cartSectionDisplay;
    }

    /**
     * Returns the list filled from "translation_result".
     */
    public List<MultipleLanguageResult> getMultipleListResult() {
        return multipleListResult;
    }

    /**
     * This is a second name for the same list as getMultipleListResult; both return the identical
     * object, so a change made through one is seen through the other.
     */
    public List<MultipleLanguageResult> getMultipleLang() {
        return multipleListResult;
    }

    public String getCartCount() {
        return cartCount;
    }

    public String getProductListLayout() {
        return productListLayout;
    }

    public List<HomePageList> getHomePageList() {
        return homePageList;
    }

    /**
     * @param categories The categories
     */
    public void setCategories(List<Category> categories) {
        // Stores the reference as given; a null argument makes getCategories return null
        // afterwards, undoing the empty-list default.
        this.categories = categories;
    }

    /**
     * @param banner The banner
     */
    public void setBanner(List<Banner> banner) {
        this.banner = banner;
    }

    /**
     * @param cmsList The cms_list
     */
    public void setCmsList(List<CmsPage> cmsList) {
        this.cmsList = cmsList;
    }

    /**
     * @param languages The languages
     */
    public void setLanguages(List<Language> languages) {
        this.languages = languages;
    }

    /**
     * @param currency The currency
     */
    public void setCurrency(List<Currency> currency) {
        this.currency = currency;
    }

    /**
     * @param themeColor The theme_color
     */
    public void setThemeColor(String themeColor) {
        // Setters accept any string, including null or empty, without checking its format.
        this.themeColor = themeColor;
    }

    /**
     * @param logo The logo
     */
    public void setLogo(String logo) {
        this.logo = logo;
    }

    /**
     * @param defaultCurrency The default_currency
     */
    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    /**
     * @param currencySymbol The currency_symbol
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * @param reviewRatingStatus The review_rating_status
     */
    public void setReviewRatingStatus(String reviewRatingStatus) {
        this.reviewRatingStatus = reviewRatingStatus;
    }

    /**
     * @param wishlistEnableStatus The wishlist_enable_status
     */
    public void setWishlistEnableStatus(String wishlistEnableStatus) {
        this.wishlistEnableStatus = wishlistEnableStatus;
    }

    /**
     * @param filterEnableStatus The filter_enable_status
     */
    public void setFilterEnableStatus(String filterEnableStatus) {
        this.filterEnableStatus = filterEnableStatus;
    }

    /**
     * @param defaultLang The default_lang
     */
    public void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }

    /**
     * @param textColor The text_color
     */
    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    /**
     * @param googleTracking The google_tracking
     */
    public void setGoogleTracking(String googleTracking) {
        this.googleTracking = googleTracking;
    }

    /**
     * @param taxDisplay The tax_display
     */
    public void setTaxDisplay(String taxDisplay) {
        this.taxDisplay = taxDisplay;
    }

    /**
     * @param themeColor1 The theme_color1
     */
    public void setThemeColor1(String themeColor1) {
        this.themeColor1 = themeColor1;
    }

    /**
     * @param callBackNumber The call_back_number
     */
    public void setCallBackNumber(String callBackNumber) {
        this.callBackNumber = callBackNumber;
    }

    /**
     * @param zopimId The zopim_id
     */
    public void setZopimId(String zopimId) {
        this.zopimId = zopimId;
    }

    /**
     * @param guestCheckoutStatus The guest_checkout_status
     */
    public void setGuestCheckoutStatus(String guestCheckoutStatus) {
        this.guestCheckoutStatus = guestCheckoutStatus;
    }

    /**
     * @param tintColor The tint_color
     */
    public void setTintColor(String tintColor) {
        this.tintColor = tintColor;
    }

    /**
     * @param paypalMode The paypal_mode
     */
    public void setPaypalMode(String paypalMode) {
        this.paypalMode = paypalMode;
    }

    /**
     * @param paypalClientId The paypal_client_id
     */
    public void setPaypalClientId(String paypalClientId) {
        this.paypalClientId = paypalClientId;
    }

    /**
     * @param paypalSecretKey The paypal_secret_key
     */
    public void setPaypalSecretKey(String paypalSecretKey) {
        this.paypalSecretKey = paypalSecretKey;
    }

    /**
     * @param qrcodeScannerStatus The qrcode_scanner_status
     */
    public void setQrcodeScannerStatus(String qrcodeScannerStatus) {
        this.qrcodeScannerStatus = qrcodeScannerStatus;
    }

    /**
     * @param storeLocatoreStatus The store_locatore_status
     */
    public void setStoreLocatoreStatus(String storeLocatoreStatus) {
        this.storeLocatoreStatus = storeLocatoreStatus;
    }

    /**
     * @param catalogVersion The catalog_version
     */
    public void setCatalogVersion(String catalogVersion) {
        this.catalogVersion = catalogVersion;
    }

    /**
     * @param homepageVersion The homepage_version
     */
    public void setHomepageVersion(String homepageVersion) {
        this.homepageVersion = homepageVersion;
    }

    /**
     * @param productSettingVersion The product_setting_version
     */
    public void setProductSettingVersion(String productSettingVersion) {
        this.productSettingVersion = productSettingVersion;
    }

    /**
     * @param stockManagementStatus The stock_management_status
     */
    public void setStockManagementStatus(String stockManagementStatus) {
        this.stockManagementStatus = stockManagementStatus;
    }

    /**
     * @param reorderStatus The reorder_status
     */
    public void setReorderStatus(String reorderStatus) {
        this.reorderStatus = reorderStatus;
    }

    /**
     * @param productLabelStatus The product_label_status
     */
    public void setProductLabelStatus(String productLabelStatus) {
        this.productLabelStatus = productLabelStatus;
    }

    /**
     * @param couponSectionDisplay The coupon_section_display
     */
    public void setCouponSectionDisplay(String couponSectionDisplay) {
        this.couponSectionDisplay = couponSectionDisplay;
    }

    /**
     * @param cartSectionDisplay The cart_section_display
     */
    public void setCartSectionDisplay(String cartSectionDisplay) {
        this.cartSectionDisplay = cartSectionDisplay;
    }

    /**
     * Writes the same field as setMultipleLang below, so whichever of the two is called last
     * decides what both getters return.
     */
    public void setMultipleListResult(List<MultipleLanguageResult> multipleListResult) {
        this.multipleListResult = multipleListResult;
    }

    /**
     * Alias of setMultipleListResult; for example, calling setMultipleListResult(a) and then
     * setMultipleLang(b) leaves both getMultipleListResult() and getMultipleLang() returning b.
     */
    public void setMultipleLang(List<MultipleLanguageResult> multipleListResult) {
        this.multipleListResult = multipleListResult;
    }

    public void setCartCount(String cartCount) {
        this.cartCount = cartCount;
    }

    public void setProductListLayout(String productListLayout) {
        this.productListLayout = productListLayout;
    }

    /**
     * Keeps the list passed in rather than a copy, so later changes the caller makes to that list
     * show through getHomePageList.
     */
    public void setHomePageList(List<HomePageList> homePageList) {
        this.homePageList = homePageList;
    }
    
}
