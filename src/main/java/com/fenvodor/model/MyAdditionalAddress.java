/*
 * Wraps a status string and the list of address results that Gson decodes from the "status" and
 * "result" keys.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyAdditionalAddress {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Starts empty, so a response without "result" yields an empty list; an explicit null or
     * setResult(null) makes getResult return null.
     */
    @SerializedName("result")
    @Expose
    private List<MyAdditionalAddressResult> result = new ArrayList<MyAdditionalAddressResult>();

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return The result
     */
    public List<MyAdditionalAddressResult> getResult() {
        return result;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @param result The result
     */
    public void setResult(List<MyAdditionalAddressResult> result) {
        this.result = result;
    }

}
