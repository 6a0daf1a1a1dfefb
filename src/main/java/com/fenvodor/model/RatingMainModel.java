/*
 * Wraps a rating response: Gson fills status from "status" and result from the "result" array of
 * RatingResult entries.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RatingMainModel {

    @SerializedName(value = "status")
    @Expose
    private String status;

    /**
     * Starts empty, so a response without "result" still gives a list; a JSON null replaces it
     * with null.
     */
    @SerializedName(value = "result")
    @Expose
    private List<RatingResult> result = new ArrayList<>();

    public List<RatingResult> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(List<RatingResult> result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
