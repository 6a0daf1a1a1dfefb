/*
 * Wraps a home listing response: a product count, a list of SubzeroHomeResult items and a Boolean
 * status.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubzeroHomeModel {


    /**
     * productCount is a primitive int, so a missing product_count reads as 0; it is a separate
     * number from the JSON and need not equal result.size().
     */
    @Expose
    @SerializedName("product_count")
    private int productCount;

    @Expose
    @SerializedName("result")
    private List<SubzeroHomeResult> result = new ArrayList<SubzeroHomeResult>();

    /**
     * This Boolean status, unlike the String status in StateMainModel, stays null when absent, so
     * test it with Boolean.TRUE.equals rather than by unboxing.
     */
    @Expose
    @SerializedName("status")
    private Boolean status;

    public int getProductCount() {
        return productCount;
    }

    public List<SubzeroHomeResult> getResult() {
        return result;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setResult(List<SubzeroHomeResult> result) {
        this.result = result;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
