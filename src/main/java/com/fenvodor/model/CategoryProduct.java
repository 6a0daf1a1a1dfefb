/*
 * Maps one product entry of a product list from JSON through Gson annotations and persists it
 * through ORMLite columns. The JSON-mapped fields are read-only here except wishlist and ribbon.
 * categoryId, currentPage and customerId carry no SerializedName and are filled through their
 * setters before saving. Serializable lets the object be written with Java serialization, which
 * also requires the element types of its lists to be serializable.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One product of a category, search or related-products list. Stored in table "CategoryProduct"
 * under the local columns categoryId, currentPage and customerId. The three lists have no
 * DatabaseField; their rows are kept by other services keyed by productId.
 */
@DatabaseTable(tableName = "CategoryProduct")
public class CategoryProduct implements Serializable {

    /**
     * Generated locally on insert and absent from the JSON; the shop's own product id is kept
     * separately in productId.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    private String categoryId;
    @DatabaseField
    private String currentPage;
    @DatabaseField
    private String customerId;
    /**
     * Starts as an empty list, so callers can iterate it when the JSON has no such key.
     */
    @Expose
    @SerializedName("custom_attributes")
    private List<CustomAttribute> customAttributes = new ArrayList<CustomAttribute>();
    @DatabaseField
    @Expose
    @SerializedName("description_short")
    private String descriptionShort;
    @DatabaseField
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    /**
     * A boxed Boolean, so it is null when the key is missing; compare with Boolean.TRUE.equals
     * rather than unboxing. The same holds for isConfig, ribbonEnabled and wishlist.
     */
    @DatabaseField
    @Expose
    @SerializedName("is_combination")
    private Boolean isCombination;
    @DatabaseField
    @Expose
    @SerializedName("is_config")
    private Boolean isConfig;
    @Expose
    @SerializedName("key_values")
    private List<KeyValues> keyValuesList = new ArrayList<KeyValues>();
    /**
     * Price and special price stay as the text the JSON gave; nothing here parses them into
     * numbers.
     */
    @DatabaseField
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * Read from id_product; other services key this product's stored list rows by it.
     */
    @DatabaseField
    @Expose
    @SerializedName("id_product")
    private String productId;
    @DatabaseField
    @Expose
    @SerializedName("product_name")
    private String productName;
    /**
     * Unlike the other two lists, it has no initialiser, so it stays null when the key is missing
     * unless setRibbon fills it.
     */
    @Expose
    @SerializedName("ribbon")
    private List<Ribbon> ribbon;
    @DatabaseField
    @Expose
    @SerializedName("ribbon_enabled")
    private Boolean ribbonEnabled;
    @DatabaseField
    @Expose
    @SerializedName("specialprice")
    private String specialprice;
    @DatabaseField
    @Expose
    @SerializedName("stock")
    private String stock;
    @DatabaseField
    @Expose
    @SerializedName("wishlist")
    private Boolean wishlist;

    public List<CustomAttribute> getCustomAttributes() {
        return customAttributes;
    }

    public String getDescriptionShort() {
        return descriptionShort;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getIsCombination() {
        return isCombination;
    }

    public Boolean getIsConfig() {
        return isConfig;
    }

    public List<KeyValues> getKeyValuesList() {
        return keyValuesList;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public List<Ribbon> getRibbon() {
        return ribbon;
    }

    public Boolean getRibbonEnabled() {
        return ribbonEnabled;
    }

    public String getSpecialprice() {
        return specialprice;
    }

    public String getStock() {
        return stock;
    }

    public Boolean getWishlist() {
        return wishlist;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setRibbon(List<Ribbon> ribbon) {
        this.ribbon = ribbon;
    }

    /**
     * wishlist is the only JSON-mapped column that has a setter, so it can change after parsing.
     */
    public void setWishlist(Boolean wishlist) {
        this.wishlist = wishlist;
    }
}
