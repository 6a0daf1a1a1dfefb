/*
 * Wraps a status string and a single Version object read from the result key.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateVersion {
    @Expose
    @SerializedName("status")
    private String status;

    /**
     * Here result is one object, not a list as in the other wrappers, and it stays null when the
     * key is absent.
     */
    @Expose
    @SerializedName("result")
    private Version version;

    public String getStatus() {
        return status;
    }

    public Version getVersion() {
        return version;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setVersion(Version version) {
        this.version = version;
    }
}
