/*
 * Holds one ordered product's image, name and quantity as Gson reads them. qty stays the String
 * that was sent, so any arithmetic on it needs parsing first.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of an order in the order list.
 */
public class MyOrderListProduct {
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("qty")
    private String qty;

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getQty() {
        return qty;
    }
}
