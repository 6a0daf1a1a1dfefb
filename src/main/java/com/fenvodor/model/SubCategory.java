/*
 * Wraps a JSON response whose result array is read into a list of Category objects, next to a
 * status string.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SubCategory {

    @Expose
    @SerializedName("status")
    private String status;

    /**
     * The JSON key is result while the Java name is categoryList; the empty-list default means a
     * missing key gives an empty list, not null.
     */
    @Expose
    @SerializedName("result")
    private List<Category> categoryList = new ArrayList<Category>();

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public String getStatus() {
        return status;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
