package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for the cart info call: the status string and the cart totals and lines under "result".
 */
public class CartMainModel {
    @Expose
    @SerializedName("result")
    private Info result;
    @Expose
    @SerializedName("status")
    private String status;

    public Info getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
