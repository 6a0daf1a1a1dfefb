/*
 * Holds one id and label pair from a rating response, both kept as strings.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RatingResult {

    @SerializedName(value = "id")
    @Expose
    private String id;

    /**
     * The JSON key is spelled "lable", so a "label" key would leave this null.
     */
    @SerializedName(value = "lable")
    @Expose
    private String lable;

    public String getId() {
        return id;
    }

    public String getLable() {
        return lable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLable(String lable) {
        this.lable = lable;
    }

}
