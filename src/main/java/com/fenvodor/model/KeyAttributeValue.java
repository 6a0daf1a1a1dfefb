/*
 * ORMLite row pairing one stored string value with a product id, with the same columns as
 * CustomAttributeValue. Nothing here maps JSON, so only code fills it.
 */
package com.fenvodor.model;

import com.j256.ormlite.field.DatabaseField;

public class KeyAttributeValue {


    @DatabaseField
    private String keyValue;


    @DatabaseField
    private String productId;

    public String getKeyValue() {
        return keyValue;
    }

    public String getProductId() {
        return productId;
    }

    public void setKeyValue(String keyValue) {
        this.keyValue = keyValue;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
