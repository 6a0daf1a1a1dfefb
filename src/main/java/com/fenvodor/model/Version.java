package com.fenvodor.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

/**
 * Every field is a String, including cartCount, so comparisons between versions are text
 * comparisons unless parsed first.
 */
public class Version {
    /**
     * A count kept beside the three version strings. It shares their String type, so reading it as
     * a number needs parsing.
     */
    @a_2
    @c(a = "cart_count")
    private String cartCount;

    @a_2
    @c(a = "catalog_version")
    private String catalogVersion;

    @a_2
    @c(a = "homepage_version")
    private String homepageVersion;

    @a_2
    @c(a = "product_setting_version")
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
