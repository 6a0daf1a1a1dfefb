package com.fenvodor.model;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * One filter attribute from JSON, with its options, that also serves as a parent row for the
 * expandablerecyclerview library. The library reads the children through getChildItemList, which
 * returns the same options list as getOptions, so setOptions changes what the expanded row shows.
 */
public class FilterResult implements ParentListItem {
    @Expose
    @SerializedName("options")
    private List<FilterOption> options = new ArrayList<FilterOption>();
    @SerializedName("attribute_id")
    @Expose
    private String attributeId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("status")
    @Expose
    private String status;


    /**
     * Returns the live options list, not a copy, so adding or removing through it alters the
     * filter's own options.
     */
    @Override
    public List<FilterOption> getChildItemList() {
        return options;
    }

    public String getAttributeId() {
        return attributeId;
    }

    public String getName() {
        return name;
    }

    public List<FilterOption> getOptions() {
        return options;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Every filter group starts collapsed; returning true would open all groups on first display.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public void setAttributeId(String attributeId) {
        this.attributeId = attributeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOptions(List<FilterOption> options) {
        this.options = options;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
