/*
 * Holds the result part of a related-products response, made up of a list of CategoryProduct
 * entries and a count, both filled by Gson.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedResult {

    /**
     * Starts null, so a response without "category_products" makes getCategoryProducts return null
     * rather than an empty list.
     */
    @SerializedName(value = "category_products")
    @Expose
    private List<CategoryProduct> categoryProducts = null;

    /**
     * Taken from the JSON as sent and never checked against the list's size, so a count of 20 with
     * 8 entries is kept as is.
     */
    @SerializedName(value = "product_count")
    @Expose
    private Integer productCount;

    public List<CategoryProduct> getCategoryProducts() {
        return categoryProducts;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public void setCategoryProducts(List<CategoryProduct> categoryProducts) {
        this.categoryProducts = categoryProducts;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }
}
