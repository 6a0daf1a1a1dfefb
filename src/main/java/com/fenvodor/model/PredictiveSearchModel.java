/*
 * Wraps a predictive-search response: Gson maps the "status" and "result" keys to a status string
 * and a list of PredictiveSearchResult suggestions.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PredictiveSearchModel {

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Empty by default, so a response without "result" yields no suggestions; an explicit JSON
     * null or setResult(null) replaces it with null.
     */
    @Expose
    @SerializedName("result")
    private List<PredictiveSearchResult> result = new ArrayList<PredictiveSearchResult>();


    /**
     * 
     * @return
     *     The result
     */
    public List<PredictiveSearchResult> getResult() {
        return result;
    }

    /**
     * 
     * @param result
     *     The result
     */
    public void setResult(List<PredictiveSearchResult> result) {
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
