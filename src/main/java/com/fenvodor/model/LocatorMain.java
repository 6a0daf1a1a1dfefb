package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson model for the locator response. Its status is a String, unlike the Boolean status in
 * LicenseResult, so compare it as text.
 */
public class LocatorMain {

    /**
     * result
     */
    @SerializedName("result")
    @Expose
    private List<LocatorResult> result = new ArrayList<LocatorResult>();
    /**
     * status
     */
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * Method to get the result
     * @return List
     */
    public List<LocatorResult> getResult() {
        return result;
    }

    /**
     * Method to get the status
     * @return String
     */
    public String getStatus() {
        return status;
    }

    /**
     * Method to set the result
     * @param result
     */
    public void setResult(List<LocatorResult> result) {
        this.result = result;
    }

    /**
     * Method to set the status
     * @param status
     */
    public void setStatus(String status) {
        this.status = status;
    }

}
