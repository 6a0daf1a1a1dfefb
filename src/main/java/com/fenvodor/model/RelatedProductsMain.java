/*
 * Wraps a related-products response: Gson puts "result" into a RelatedResult and "status" into a
 * string, and each stays null when its key is missing.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RelatedProductsMain {

    @SerializedName(value = "result")
    @Expose
    private RelatedResult result;

    @SerializedName(value = "status")
    @Expose
    private String status;

    public RelatedResult getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(RelatedResult result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
