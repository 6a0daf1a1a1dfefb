/*
 * Top-level payment-options response: a status string plus one PaymentResult object under
 * "result".
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentMainModel {

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Null until Gson finds a "result" object, so the list and price getters on PaymentResult
     * should only be reached after a null check.
     */
    @Expose
    @SerializedName("result")
    private PaymentResult result;

    /**
     * 
     * @return
     *     The result
     */
    public PaymentResult getResult() {
        return result;
    }

    /**
     * 
     * @param result
     *     The result
     */
    public void setResult(PaymentResult result) {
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
