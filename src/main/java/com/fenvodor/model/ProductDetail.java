/*
 * Holds one product's detail record as parsed from JSON. Gson matches each key named in
 * @SerializedName to a field, after the default constructor has run the field initializers. The
 * getters and setters then read or replace those fields with no checks. A ProductDetailMain
 * response carries one instance under its "result" key, and nested types such as Productinfo,
 * Ribbon, Feature and KeyValues are filled the same way from their sub-objects.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProductDetail {

    /**
     * Primitive, so a missing "average_rating" key leaves 0.0 and a JSON null is skipped rather
     * than stored; a quoted value such as "4.5" still parses to 4.5.
     */
    @SerializedName(value = "average_rating")
    @Expose
    private double averageRating;

    /**
     * Starts as an empty list, so a response without "custom_attributes" still gives callers a
     * list to iterate; an explicit JSON null replaces it with null.
     */
    @SerializedName(value = "custom_attributes")
    @Expose
    private List<CustomAttribute> customAttributes = new ArrayList<>();

    @SerializedName(value = "estimated_shipping_from")
    @Expose
    private String estimatedShippingFrom;

    @SerializedName(value = "estimated_shipping_to")
    @Expose
    private String estimatedShippingTo;

    @SerializedName(value = "features")
    @Expose
    private List<Feature> features = new ArrayList<>();

    /**
     * Boxed Boolean, null when the key is absent; a string value goes through
     * Boolean.parseBoolean, so "true" gives true and "yes" gives false.
     */
    @SerializedName(value = "guest_comment")
    @Expose
    private Boolean guestComment;

    @SerializedName(value = "image")
    @Expose
    private List<String> image = new ArrayList<>();

    /**
     * Read as an integer, so 1 or "1" both give 1, while a fractional value such as 1.5 makes the
     * parse fail.
     */
    @SerializedName(value = "is_custom")
    @Expose
    private Integer isCustom;

    /**
     * Declared as Object, so Gson keeps whatever JSON type arrives: a string stays a String, a
     * number becomes a Double (1 becomes 1.0), true becomes a Boolean and an object becomes a map.
     * Callers must check the type before casting.
     */
    @SerializedName(value = "is_custom_required")
    @Expose
    private Object isCustomRequired;

    @SerializedName(value = "keyvalues")
    @Expose
    private List<KeyValues> keyValuesList = new ArrayList<>();

    /**
     * Elements are untyped like isCustomRequired, so each review object arrives as a map keyed by
     * its JSON field names.
     */
    @SerializedName(value = "product_reviews")
    @Expose
    private List<Object> productReviews = new ArrayList<>();

    @SerializedName(value = "productinfo")
    @Expose
    private Productinfo productinfo;

    @SerializedName(value = "review_count")
    @Expose
    private int reviewCount;

    /**
     * A single Ribbon object here, whereas Productinfo reads its "ribbon" key as a list; a JSON
     * array at this key makes parsing fail.
     */
    @SerializedName(value = "ribbon")
    @Expose
    private Ribbon ribbon;

    @SerializedName(value = "shipping_notes")
    @Expose
    private Object shippingNotes;

    @SerializedName(value = "sku")
    @Expose
    private String sku;

    @SerializedName(value = "wishlist")
    @Expose
    private Boolean wishlist;

    public double getAverageRating() {
        return averageRating;
    }

    /**
     * Returns the list held by this object, so adding to or clearing the result changes this
     * ProductDetail too; the other list getters behave the same way.
     */
    public List<CustomAttribute> getCustomAttributes() {
        return customAttributes;
    }

    public String getEstimatedShippingFrom() {
        return estimatedShippingFrom;
    }

    public String getEstimatedShippingTo() {
        return estimatedShippingTo;
    }

    public List<Feature> getFeatures() {
        return features;
    }

    public Boolean getGuestComment() {
        return guestComment;
    }

    public List<String> getImage() {
        return image;
    }

    public Integer getIsCustom() {
        return isCustom;
    }

    public Object getIsCustomRequired() {
        return isCustomRequired;
    }

    public List<KeyValues> getKeyValuesList() {
        return keyValuesList;
    }

    public List<Object> getProductReviews() {
        return productReviews;
    }

    public Productinfo getProductinfo() {
        return productinfo;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public Ribbon getRibbon() {
        return ribbon;
    }

    public Object getShippingNotes() {
        return shippingNotes;
    }

    public String getSku() {
        return sku;
    }

    public Boolean getWishlist() {
        return wishlist;
    }

    public void setAverageRating(double averageRating) {
        this.averageRating = averageRating;
    }

    /**
     * Stores the given list itself, so the caller's later changes show through here, and passing
     * null undoes the empty-list default.
     */
    public void setCustomAttributes(List<CustomAttribute> customAttributes) {
        this.customAttributes = customAttributes;
    }

    public void setEstimatedShippingFrom(String estimatedShippingFrom) {
        this.estimatedShippingFrom = estimatedShippingFrom;
    }

    public void setEstimatedShippingTo(String estimatedShippingTo) {
        this.estimatedShippingTo = estimatedShippingTo;
    }

    public void setFeatures(List<Feature> features) {
        this.features = features;
    }

    public void setGuestComment(Boolean guestComment) {
        this.guestComment = guestComment;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public void setIsCustom(Integer isCustom) {
        this.isCustom = isCustom;
    }

    public void setIsCustomRequired(Object isCustomRequired) {
        this.isCustomRequired = isCustomRequired;
    }

    public void setKeyValuesList(List<KeyValues> keyValuesList) {
        this.keyValuesList = keyValuesList;
    }

    public void setProductReviews(List<Object> productReviews) {
        this.productReviews = productReviews;
    }

    public void setProductinfo(Productinfo productinfo) {
        this.productinfo = productinfo;
    }

    public void setReviewCount(int reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setRibbon(Ribbon ribbon) {
        this.ribbon = ribbon;
    }

    public void setShippingNotes(Object shippingNotes) {
        this.shippingNotes = shippingNotes;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setWishlist(Boolean wishlist) {
        this.wishlist = wishlist;
    }
}
