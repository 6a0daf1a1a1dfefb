/*
 * Gson target for a reply holding a status string and a list of CountryResult entries. The list
 * starts empty, so a reply without a "result" key still gives a list to loop over, while an
 * explicit null in the JSON replaces it with null.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CountryMainModel {

    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("result")
    @Expose
    private List<CountryResult> result = new ArrayList<CountryResult>();

    /**
     * @return The result
     */
    public List<CountryResult> getResult() {
        return result;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param result The result
     */
    public void setResult(List<CountryResult> result) {
        this.result = result;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
