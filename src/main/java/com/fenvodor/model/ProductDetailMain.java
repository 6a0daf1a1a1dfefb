/*
 * Wraps a product-detail response: Gson puts "status" into status and the "result" object into
 * prdDetail, which stays null when the response has no "result" key.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductDetailMain {

    @SerializedName(value = "status")
    @Expose
    private String status;

    @SerializedName(value = "result")
    @Expose
    private ProductDetail prdDetail;

    public String getStatus() {
        return status;
    }

    public ProductDetail getprdDetail() {
        return prdDetail;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setprdDetail(ProductDetail result) {
        this.prdDetail = result;
    }
}
