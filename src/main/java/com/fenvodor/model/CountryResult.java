/*
 * Holds one country as Gson reads it from the JSON keys id_country and name. Both values stay
 * Strings and have no setters, so they are only read through the getters.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One country of the country list.
 */
public class CountryResult {
    @Expose
    @SerializedName("id_country")
    private String idCountry;
    @Expose
    @SerializedName("name")
    private String name;

    public String getIdCountry() {
        return idCountry;
    }

    public String getName() {
        return name;
    }
}
