/*
 * Gson holder for one attribute name and its values. Unlike in KeyValues, the value list starts
 * null, so a reply without "attribute_value" leaves getAttributeValue returning null, and callers
 * must check before looping.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class KeyValue {
    @Expose
    @SerializedName("attribute_value")
    private List<String> attributeValue = null;
    @Expose
    @SerializedName("attribute_name")
    private String attributeName;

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
