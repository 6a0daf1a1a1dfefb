/*
 * Holds one order line as Gson reads it. Every value, including price and qty, stays a string, and
 * nothing here parses or formats it.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One line of the order confirmation page. supplier_message is "" or "From:X;text".
 */
public class ConfirmProduct {
    @Expose
    @SerializedName("image_url")
    private String imageUrl;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("qty")
    private String qty;
    /**
     * Stored as received, either empty or in the From:X;text form; nothing in this class splits
     * it.
     */
    @Expose
    @SerializedName("supplier_message")
    private String supplierMessage;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public String getSupplierMessage() {
        return supplierMessage;
    }
}
