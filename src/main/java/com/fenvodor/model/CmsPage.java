package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * CMS link of the "cms_list". page_identifier is sent back to load the page text.
 */
public class CmsPage {

    @DatabaseField
    @Expose
    @SerializedName("page_identifier")
    private String page_identifier;
    @DatabaseField
    @Expose
    @SerializedName("title")
    private String title;

    public String getPage_identifier() {
        return page_identifier;
    }

    public String getTitle() {
        return title;
    }
}
