/*
 * Holds one store's address, phone and coordinates as Gson fills them from seven JSON keys, all
 * kept as Strings. There are only getters, so the values never change after parsing.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One store of the store locator. latitude and longitude place its map marker.
 */
public class LocatorResult {
    @Expose
    @SerializedName("address")
    private String address;
    @Expose
    @SerializedName("city")
    private String city;
    @Expose
    @SerializedName("country")
    private String country;
    /**
     * Coordinates arrive as text, so a caller must parse them to numbers before using them on a
     * map. A missing key leaves null.
     */
    @Expose
    @SerializedName("latitude")
    private String latitude;
    @Expose
    @SerializedName("longitude")
    private String longitude;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("zipcode")
    private String zipcode;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getPhone() {
        return phone;
    }

    public String getZipcode() {
        return zipcode;
    }
}
