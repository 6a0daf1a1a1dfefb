/*
 * Holds one checkout payment method that Gson fills from the keys code, identifier and name, each
 * kept as the String sent. The getters are its only access.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One payment method offered at checkout.
 */
public class PaymentMethod {
    @Expose
    @SerializedName("code")
    private String code;
    @Expose
    @SerializedName("identifier")
    private String identifier;
    @Expose
    @SerializedName("name")
    private String name;

    public String getCode() {
        return code;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getName() {
        return name;
    }
}
