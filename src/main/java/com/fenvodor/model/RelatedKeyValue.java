/*
 * Holds one entry of RelatedCategoryProduct.keyValues, pairing an attribute name with its list of
 * string values, as parsed by Gson.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RelatedKeyValue {

    @SerializedName(value = "attribute_name")
    @Expose
    private String attributeName;

    /**
     * Starts null, so a missing "attribute_value" key gives null rather than an empty list.
     */
    @SerializedName(value = "attribute_value")
    @Expose
    private List<String> attributeValue = null;

    public String getAttributeName() {
        return attributeName;
    }

    public List<String> getAttributeValue() {
        return attributeValue;
    }

    public void setAttributeName(String attributeName) {
        this.attributeName = attributeName;
    }

    public void setAttributeValue(List<String> attributeValue) {
        this.attributeValue = attributeValue;
    }
}
