/*
 * One suggestion in a predictive-search response: a category id and a name as strings, and the
 * product id as an int.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PredictiveSearchResult {

    @Expose
    @SerializedName("category_id")
    private String categoryId;
    /**
     * A primitive int, so a missing or null "id_product" leaves 0 instead of null and callers
     * cannot tell an absent id from 0; a value beyond int range makes the whole parse fail.
     */
    @Expose
    @SerializedName("id_product")
    private int idProduct;
    @Expose
    @SerializedName("name")
    private String name;

    /**
     * 
     * @return
     *     The categoryId
     */
    public String getCategoryId() {
        return categoryId;
    }

    /**
     * 
     * @param categoryId
     *     The category_id
     */
    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    /**
     * 
     * @return
     *     The idProduct
     */
    public int getIdProduct() {
        return idProduct;
    }

    /**
     * 
     * @param idProduct
     *     The id_product
     */
    public void setIdProduct(int idProduct) {
        this.idProduct = idProduct;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

}
