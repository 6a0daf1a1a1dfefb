/*
 * Wraps a JSON response made of a status string and a list of StateResult entries.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class StateMainModel {
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Starts as an empty list, so a reply with no result key gives an empty list rather than null;
     * setResult(null) removes that guarantee.
     */
    @Expose
    @SerializedName("result")
    private List<StateResult> result = new ArrayList<>();

    public List<StateResult> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(List<StateResult> result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
