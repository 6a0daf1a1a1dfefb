/*
 * Gson envelope for a filter reply, shaped like FilterCategory but holding FilterResult items,
 * each of which serves as a parent row in an expandable list. The list starts empty.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class FilterMain {
    @Expose
    @SerializedName("result")
    private List<FilterResult> result = new ArrayList<FilterResult>();

    @SerializedName("status")
    @Expose
    private String status;

    public List<FilterResult> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(List<FilterResult> result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }

}
