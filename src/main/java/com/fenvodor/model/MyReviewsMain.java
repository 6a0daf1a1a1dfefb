/*
 * Wraps a JSON reviews response: Gson maps the "status" and "result" keys to a status string and a
 * list of MyReviewsResult entries.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyReviewsMain {

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Empty by default, so a missing "result" key yields an empty list; an explicit JSON null or
     * setResult(null) replaces it with null.
     */
    @Expose
    @SerializedName("result")
    private List<MyReviewsResult> result = new ArrayList<MyReviewsResult>();


    /**
     * 
     * @return
     *     The result
     */
    public List<MyReviewsResult> getResult() {
        return result;
    }

    /**
     * 
     * @param result
     *     The result
     */
    public void setResult(List<MyReviewsResult> result) {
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
