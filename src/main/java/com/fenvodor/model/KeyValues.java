/*
 * Gson reads this from JSON and ORMLite stores it. Each row holds a generated id, the attribute
 * name, a product id set only by code, and a foreign link to its CategoryProduct.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Stored attribute name for a product. The value list has no DatabaseField: KeyValueService stores
 * it apart and sets it back.
 */
public class KeyValues implements Serializable {
    /**
     * Absent from the JSON; it stays 0 until ORMLite creates the row and assigns the generated
     * value.
     */
    @DatabaseField(generatedId = true)
    private int id;

    @DatabaseField
    @Expose
    @SerializedName("attribute_name")
    private String attributeName;

    @Expose
    @SerializedName("attribute_value")
    private List<String> attributeValue = new ArrayList<String>();

    /**
     * No SerializedName, so Gson leaves it null and only code assigns it.
     */
    @DatabaseField
    private String productId;

    /**
     * Only the CategoryProduct's id is stored. foreignAutoCreate inserts that product first if its
     * id is still the default, and foreignAutoRefresh reloads it in full on each query.
     */
    @DatabaseField(foreign = true, foreignAutoCreate = true, foreignAutoRefresh = true)
    private CategoryProduct categoryProduct;

    public String getAttributeName() {
        return attributeName;
    }

    public List<String> getAttributeValue() {
        return attributeValue;
    }

    public CategoryProduct getCategoryProduct() {
        return categoryProduct;
    }

    public String getProductId() {
        return productId;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeValue(List<String> attributeValue) {
        this.attributeValue = attributeValue;
    }

    public void setCategoryProduct(CategoryProduct categoryProduct) {
        this.categoryProduct = categoryProduct;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
