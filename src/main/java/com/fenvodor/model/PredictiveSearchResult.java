package com.fenvodor.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

public class PredictiveSearchResult {

    @a_2
    @c(a = "category_id")
    private String categoryId;
    /**
     * idProduct is a primitive int, so it reads 0 when never set. categoryId is a String and reads
     * null.
     */
    @a_2
    @c(a = "id_product")
    private int idProduct;
    @a_2
    @c(a = "name")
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
