/*
 * Gson envelope for a coupon reply: a status string plus a single CouponResult object, not a list.
 * Both fields stay null when their keys are missing from the JSON.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponMainModel {
    @Expose
    @SerializedName("result")
    private CouponResult result;
    @Expose
    @SerializedName("status")
    private String status;

    public CouponResult getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(CouponResult result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
