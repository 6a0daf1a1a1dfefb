package com.fenvodor.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

/**
 * One entry of a StateMainModel result list. Both values are kept as strings, including regionId.
 */
public class StateResult {
    @a_2
    @c(a = "default_name")
    private String defaultName;

    @a_2
    @c(a = "region_id")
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

    @Override
    public String toString() {
        return defaultName;
    }
}
