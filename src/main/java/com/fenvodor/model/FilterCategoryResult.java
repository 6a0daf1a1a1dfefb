/*
 * Holds one filter category that Gson fills from id_category and name. Both stay Strings and have
 * no setters, so they are only read through the getters.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One category of the search filter category list.
 */
public class FilterCategoryResult {
    @Expose
    @SerializedName("id_category")
    private String idCategory;
    @Expose
    @SerializedName("name")
    private String name;

    public String getIdCategory() {
        return idCategory;
    }

    public String getName() {
        return name;
    }
}
