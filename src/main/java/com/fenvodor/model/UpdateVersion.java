package com.fenvodor.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

/**
 * The Version object sits under the key "result", although the field and its getter are named
 * version.
 */
public class UpdateVersion {
    @a_2
    @c(a = "status")
    private String status;

    @a_2
    @c(a = "result")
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
