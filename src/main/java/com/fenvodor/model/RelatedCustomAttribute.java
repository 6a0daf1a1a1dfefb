/*
 * Holds one entry of RelatedCategoryProduct.customAttributes as parsed by Gson: a list of
 * attribute strings, an id and two price strings, with plain accessors.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedCustomAttribute {

    /**
     * Starts null, not empty, so a missing key makes getAttributeCombination return null; numeric
     * JSON elements become strings, so 42 becomes "42".
     */
    @SerializedName(value = "attribute_combination")
    @Expose
    private List<String> attributeCombination = null;

    @SerializedName(value = "id_product_attribute")
    @Expose
    private String idProductAttribute;

    /**
     * price and specialPrice are read independently as text; nothing here compares them or checks
     * that either is numeric.
     */
    @SerializedName(value = "price")
    @Expose
    private String price;

    @SerializedName(value = "special_price")
    @Expose
    private String specialPrice;

    public List<String> getAttributeCombination() {
        return attributeCombination;
    }

    public String getIdProductAttribute() {
        return idProductAttribute;
    }

    public String getPrice() {
        return price;
    }

    public String getSpecialPrice() {
        return specialPrice;
    }

    public void setAttributeCombination(List<String> attributeCombination) {
        this.attributeCombination = attributeCombination;
    }

    public void setIdProductAttribute(String idProductAttribute) {
        this.idProductAttribute = idProductAttribute;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setSpecialPrice(String specialPrice) {
        this.specialPrice = specialPrice;
    }
}
