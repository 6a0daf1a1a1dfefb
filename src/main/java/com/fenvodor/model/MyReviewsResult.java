/*
 * Carries one review entry as seven plain strings, each bound to a JSON key by @SerializedName;
 * Gson fills them by reflection and the getters and setters only pass values through. Fields whose
 * key is absent stay null.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyReviewsResult {

    /**
     * Kept as the unparsed server string; no date type or format is applied here.
     */
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("detail")
    private String detail;
    /**
     * Kept as a string here, while PredictiveSearchResult reads its "id_product" into an int, so
     * comparing ids across the two needs a conversion.
     */
    @Expose
    @SerializedName("id_product")
    private String idProduct;
    @Expose
    @SerializedName("image")
    private String image;
    /**
     * The key is "productname" as one word, and the field name follows it exactly.
     */
    @Expose
    @SerializedName("productname")
    private String productname;
    /**
     * Ratings arrive as a string, not a number, so a caller that averages them or draws stars must
     * parse it, e.g. "4" into 4, and cope with null or non-numeric text.
     */
    @Expose
    @SerializedName("ratings")
    private String ratings;
    @Expose
    @SerializedName("title")
    private String title;

    /**
     * 
     * @return
     *     The createdAt
     */
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * 
     * @return
     *     The detail
     */
    public String getDetail() {
        return detail;
    }

    /**
     * 
     * @return
     *     The idProduct
     */
    public String getIdProduct() {
        return idProduct;
    }

    /**
     * 
     * @return
     *     The image
     */
    public String getImage() {
        return image;
    }

    /**
     * 
     * @return
     *     The productname
     */
    public String getProductname() {
        return productname;
    }

    /**
     * 
     * @return
     *     The ratings
     */
    public String getRatings() {
        return ratings;
    }

    public String getTitle() {
        return title;
    }

    /**
     * 
     * @param createdAt
     *     The created_at
     */
    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    /**
     * 
     * @param detail
     *     The detail
     */
    public void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * 
     * @param idProduct
     *     The id_product
     */
    public void setIdProduct(String idProduct) {
        this.idProduct = idProduct;
    }

    /**
     * 
     * @param image
     *     The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * 
     * @param productname
     *     The productname
     */
    public void setProductname(String productname) {
        this.productname = productname;
    }

    /**
     * 
     * @param ratings
     *     The ratings
     */
    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
