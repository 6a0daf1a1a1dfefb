/*
 * Top-level order-confirmation response: a status string plus a single OrderConfirmResult object,
 * not a list, under "result".
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderConfirmModel {

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Null when the response carries no "result" object, so callers must check it before reading
     * any order fields.
     */
    @Expose
    @SerializedName("result")
    private OrderConfirmResult result;

    /**
     * 
     * @return
     *     The result
     */
    public OrderConfirmResult getResult() {
        return result;
    }

    /**
     * 
     * @param result
     *     The result
     */
    public void setResult(OrderConfirmResult result) {
        this.result = result;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
