/*
 * Gson envelope for a filter-category reply: a status string plus a list of FilterCategoryResult.
 * The list starts empty, so code can loop over it when "result" is absent, though an explicit null
 * in the JSON still sets it null.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterCategory {
    @Expose
    @SerializedName("result")
    private List<FilterCategoryResult> result = new ArrayList<FilterCategoryResult>();

    @SerializedName("status")
    @Expose
    private String status;

    public List<FilterCategoryResult> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(List<FilterCategoryResult> result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
