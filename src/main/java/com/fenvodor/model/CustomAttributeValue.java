/*
 * ORMLite row pairing one string value with a product id. The getter and setter named for the
 * attribute value read and write the keyValue column, and nothing here maps JSON.
 */
package com.fenvodor.model;

import com.j256.ormlite.field.DatabaseField;

public class CustomAttributeValue {


    @DatabaseField
    private String keyValue;

    @DatabaseField
    private String productId;

    public String getCustomAttributeValue() {
        return keyValue;
    }

    public String getProductId() {
        return productId;
    }

    public void setCustomAttributeValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
