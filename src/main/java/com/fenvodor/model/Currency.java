/*
 * Holds one currency that Gson fills from its JSON keys and that ORMLite stores as columns through
 * the @DatabaseField marks. The class has getters only, so its values come from parsing or from a
 * database read.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * Store currency read from JSON and stored. Every field stays a String exactly as sent.
 */
public class Currency {

    @DatabaseField
    @Expose
    @SerializedName("id_currency")
    private String idCurrency;
    /**
     * iso_code is kept as sent; nothing here checks its case or length.
     */
    @DatabaseField
    @Expose
    @SerializedName("iso_code")
    private String isoCode;
    @DatabaseField
    @Expose
    @SerializedName("name")
    private String name;
    @DatabaseField
    @Expose
    @SerializedName("sign")
    private String sign;

    public String getIdCurrency() {
        return idCurrency;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getName() {
        return name;
    }

    public String getSign() {
        return sign;
    }
}
