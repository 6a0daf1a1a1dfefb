/*
 * Holds one product entry of a related listing as parsed from JSON. Gson fills each field from its
 * @SerializedName key through the default constructor, so the two lists start empty and stay empty
 * when their keys are missing. Prices, stock, tax values, ribbonImage and the four corner fields
 * are strings; width, height and quantity are Integers; the flags are Booleans. The accessors read
 * or replace fields without checks.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RelatedCategoryProduct {

    @SerializedName(value = "category")
    @Expose
    private String category;

    /**
     * Elements are RelatedCustomAttribute entries; an explicit JSON null here replaces the empty
     * list with null.
     */
    @SerializedName(value = "custom_attributes")
    @Expose
    private List<RelatedCustomAttribute> customAttributes = new ArrayList<>();

    @SerializedName(value = "description_short")
    @Expose
    private String descriptionShort;

    /**
     * Integer, so 120 or "120" both give 120, and a missing key gives null, which throws a
     * NullPointerException if unboxed into an int.
     */
    @SerializedName(value = "height")
    @Expose
    private Integer height;

    @SerializedName(value = "id_product")
    @Expose
    private String idProduct;

    @SerializedName(value = "image_url")
    @Expose
    private String imageUrl;

    /**
     * A string value is read with Boolean.parseBoolean, so "true" gives true and "1" gives false,
     * while a bare number makes parsing fail; the same holds for isConfig.
     */
    @SerializedName(value = "is_combination")
    @Expose
    private Boolean isCombination;

    @SerializedName(value = "is_config")
    @Expose
    private Boolean isConfig;

    /**
     * Matched by the exact key "is_tax_dispay"; a JSON true arrives as the string "true".
     */
    @SerializedName(value = "is_tax_dispay")
    @Expose
    private String isTaxDispay;

    /**
     * Elements are RelatedKeyValue objects, whose own value lists start null rather than empty.
     */
    @SerializedName(value = "key_values")
    @Expose
    private List<RelatedKeyValue> keyValues = new ArrayList<>();

    /**
     * leftBottom, leftTop, rightBottom and rightTop are four independent strings, each null when
     * its key is absent; nothing here relates them to each other or to ribbonImage.
     */
    @SerializedName(value = "left_bottom")
    @Expose
    private String leftBottom;

    @SerializedName(value = "left_top")
    @Expose
    private String leftTop;

    /**
     * Kept as the text of the JSON value, so 9.90 becomes "9.90"; price and specialprice are never
     * compared here.
     */
    @SerializedName(value = "price")
    @Expose
    private String price;

    @SerializedName(value = "product_name")
    @Expose
    private String productName;

    @SerializedName(value = "quantity")
    @Expose
    private Integer quantity;

    @SerializedName(value = "ribbon_image")
    @Expose
    private String ribbonImage;

    @SerializedName(value = "right_bottom")
    @Expose
    private String rightBottom;

    @SerializedName(value = "right_top")
    @Expose
    private String rightTop;

    @SerializedName(value = "specialprice")
    @Expose
    private String specialprice;

    /**
     * Text here, so a JSON true becomes "true" and 5 becomes "5"; this differs from
     * Productiteminfo, which reads "stock" as a Boolean.
     */
    @SerializedName(value = "stock")
    @Expose
    private String stock;

    @SerializedName(value = "tax_dispay")
    @Expose
    private String taxDispay;

    @SerializedName(value = "width")
    @Expose
    private Integer width;

    /**
     * Null when the key is absent, so a test such as if (getWishlist()) throws a
     * NullPointerException in that case.
     */
    @SerializedName(value = "wishlist")
    @Expose
    private Boolean wishlist;

    public String getCategory() {
        return category;
    }

    /**
     * Returns the list held by this object, so changes to the result also change this entry;
     * getKeyValues works the same way.
     */
    public List<RelatedCustomAttribute> getCustomAttributes() {
        return customAttributes;
    }

    public String getDescriptionShort() {
        return descriptionShort;
    }

    public Integer getHeight() {
        return height;
    }

    public String getIdProduct() {
        return idProduct;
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

    public String getIsTaxDispay() {
        return isTaxDispay;
    }

    public List<RelatedKeyValue> getKeyValues() {
        return keyValues;
    }

    public String getLeftBottom() {
        return leftBottom;
    }

    public String getLeftTop() {
        return leftTop;
    }

    public String getPrice() {
        return price;
    }

    public String getProductName() {
        return productName;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public String getRibbonImage() {
        return ribbonImage;
    }

    public String getRightBottom() {
        return rightBottom;
    }

    public String getRightTop() {
        return rightTop;
    }

    public String getSpecialprice() {
        return specialprice;
    }

    public String getStock() {
        return stock;
    }

    public String getTaxDispay() {
        return taxDispay;
    }

    public Integer getWidth() {
        return width;
    }

    public Boolean getWishlist() {
        return wishlist;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    /**
     * Stores the given list itself, and passing null removes the empty-list default the
     * initializer gave.
     */
    public void setCustomAttributes(List<RelatedCustomAttribute> customAttributes) {
        this.customAttributes = customAttributes;
    }

    public void setDescriptionShort(String descriptionShort) {
        this.descriptionShort = descriptionShort;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public void setIdProduct(String idProduct) {
        this.idProduct = idProduct;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsCombination(Boolean isCombination) {
        this.isCombination = isCombination;
    }

    public void setIsConfig(Boolean isConfig) {
        this.isConfig = isConfig;
    }

    public void setIsTaxDispay(String isTaxDispay) {
        this.isTaxDispay = isTaxDispay;
    }

    public void setKeyValues(List<RelatedKeyValue> keyValues) {
        this.keyValues = keyValues;
    }

    public void setLeftBottom(String leftBottom) {
        this.leftBottom = leftBottom;
    }

    public void setLeftTop(String leftTop) {
        this.leftTop = leftTop;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRibbonImage(String ribbonImage) {
        this.ribbonImage = ribbonImage;
    }

    public void setRightBottom(String rightBottom) {
        this.rightBottom = rightBottom;
    }

    public void setRightTop(String rightTop) {
        this.rightTop = rightTop;
    }

    public void setSpecialprice(String specialprice) {
        this.specialprice = specialprice;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTaxDispay(String taxDispay) {
        this.taxDispay = taxDispay;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setWishlist(Boolean wishlist) {
        this.wishlist = wishlist;
    }
}
