/*
 * Gson holder for one product feature: a feature id, its display name and its value, all kept as
 * strings exactly as the JSON gives them. No field here is stored by ORMLite, and absent keys
 * leave null.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Feature {

    /**
     * The SerializedName is the only link between the snake_case key and this camelCase field;
     * renaming the field is harmless but changing the key string breaks parsing.
     */
    @SerializedName("id_feature")
    @Expose
    private String idFeature;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("value")
    @Expose
    private String value;

    /**
     * 
     * @return
     *     The idFeature
     */
    public String getIdFeature() {
        return idFeature;
    }

    /**
     * 
     * @param idFeature
     *     The id_feature
     */
    public void setIdFeature(String idFeature) {
        this.idFeature = idFeature;
    }

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The value
     */
    public String getValue() {
        return value;
    }

    /**
     * 
     * @param value
     *     The value
     */
    public void setValue(String value) {
        this.value = value;
    }

}
