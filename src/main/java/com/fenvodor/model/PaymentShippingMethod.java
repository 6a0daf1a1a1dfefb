package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One shipping method offered at checkout. id_carrier is sent back to price it.
 */
public class PaymentShippingMethod {
    @Expose
    @SerializedName("id_carrier")
    private String idCarrier;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("price")
    private String price;

    public String getIdCarrier() {
        return idCarrier;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }
}
