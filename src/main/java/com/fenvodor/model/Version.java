/*
 * Holds the cart count and three version values that arrive together in one JSON object, all as
 * strings.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Version {
    /**
     * cart_count is text too and needs Integer.parseInt or similar before any arithmetic; that
     * call throws NumberFormatException on null or non-digit text.
     */
    @Expose
    @SerializedName("cart_count")
    private String cartCount;

    /**
     * The version values are strings, so comparing them as text misorders numbers, e.g.
     * "10".compareTo("9") is negative; parse them first if they hold numbers.
     */
    @Expose
    @SerializedName("catalog_version")
    private String catalogVersion;

    @Expose
    @SerializedName("homepage_version")
    private String homepageVersion;

    @Expose
    @SerializedName("product_setting_version")
    private String productSettingVersion;

    public String getCartCount() {
        return cartCount;
    }

    public String getCatalogVersion() {
        return catalogVersion;
    }

    public String getHomepageVersion() {
        return homepageVersion;
    }

    public String getProductSettingVersion() {
        return productSettingVersion;
    }

    public void setCartCount(String cartCount) {
        this.cartCount = cartCount;
    }

    public void setCatalogVersion(String catalogVersion) {
        this.catalogVersion = catalogVersion;
    }

    public void setHomepageVersion(String homepageVersion) {
        this.homepageVersion = homepageVersion;
    }

    public void setProductSettingVersion(String productSettingVersion) {
        this.productSettingVersion = productSettingVersion;
    }
}
