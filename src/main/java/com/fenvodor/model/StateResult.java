/*
 * One region entry read from JSON: a display name and its region_id.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StateResult {
    @Expose
    @SerializedName("default_name")
    private String defaultName;

    @Expose
    @SerializedName("region_id")
    private String regionId;

    public String getDefaultName() {
        return defaultName;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setDefaultName(String defaultName) {
        this.defaultName = defaultName;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    /**
     * Returns only the name, so code that shows this object through toString shows just the name;
     * the result is null when default_name was absent.
     */
    @Override
    public String toString() {
        return defaultName;
    }
}
