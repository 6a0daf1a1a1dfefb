/*
 * Product attribute variant that Gson fills from JSON and ORMLite stores. Fields with
 * DatabaseField become columns and the rest live only in memory. Each stored row gets a
 * database-generated id and links to its CategoryProduct through a foreign column.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom attribute Class to hold product custom attribute values
 */
public class CustomAttribute implements Serializable {
    /**
     * This list has no DatabaseField: CustomAttributeService stores it apart and sets it back.
     */
    @Expose
    @SerializedName("attribute_combination")
    private List<String> attributeCombination = new ArrayList<String>();
    @DatabaseField
    @Expose
    @SerializedName("id_product_attribute")
    private String idProductAttribute;
    @DatabaseField
    @Expose
    @SerializedName("price")
    private String price;
    /**
     * Not in the JSON; it stays 0 on a freshly parsed object until ORMLite creates the row and
     * assigns the generated value.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField
    @Expose
    @SerializedName("specialprice")
    private String specialPrice;
    /**
     * Has no SerializedName, so Gson never sets it; it holds only what code assigns before the row
     * is stored.
     */
    @DatabaseField
    private String productId;
    /**
     * ORMLite stores only the CategoryProduct's id in this column. foreignAutoCreate inserts that
     * product first if its id is still the default, and foreignAutoRefresh loads it back in full
     * on each query.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private CategoryProduct categoryProduct;

    public List<String> getAttributeCombination() {
        return attributeCombination;
    }

    public CategoryProduct getCategoryProduct() {
        return categoryProduct;
    }

    public String getIdProductAttribute() {
        return idProductAttribute;
    }

    public String getPrice() {
        return price;
    }

    public String getProductId() {
        return productId;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setAttributeCombination(List<String> attributeCombination) {
        this.attributeCombination = attributeCombination;
    }

    public void setCategoryProduct(CategoryProduct categoryProduct) {
        this.categoryProduct = categoryProduct;
    }

    public void setIdProductAttribute(String idProductAttribute) {
        this.idProductAttribute = idProductAttribute;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }


}
