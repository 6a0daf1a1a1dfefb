package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Wrapper for the license call: one LicenseResult and the status string. The result is null when
 * the response has no "result" key.
 */
public class LicenseMain {

    @SerializedName("result")
    @Expose
    private LicenseResult result;
    @SerializedName("status")
    @Expose
    private String status;

    /**
     * @return The result
     */
    public LicenseResult getResult() {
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
    public void setResult(LicenseResult result) {
        this.result = result;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
