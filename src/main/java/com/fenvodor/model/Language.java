/*
 * Language entry from JSON that ORMLite can also store, holding the id, name, active flag, ISO
 * code and language code, all as strings. The class has no DatabaseTable annotation, so ORMLite
 * derives the table name itself. It has no id field, so rows cannot be looked up or updated by id.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

public class Language {

    @SerializedName("id_lang")
    @DatabaseField
    @Expose
    private String idLang;
    @DatabaseField
    @Expose
    @SerializedName("name")
    private String name;
    /**
     * The active flag is a string, not a Boolean, so code must compare it as text rather than test
     * it for truth.
     */
    @DatabaseField
    @Expose
    @SerializedName("active")
    private String active;
    @DatabaseField
    @Expose
    @SerializedName("iso_code")
    private String isoCode;
    @DatabaseField
    @SerializedName("language_code")
    @Expose
    private String languageCode;

    public String getActive() {
        return active;
    }

    public String getIdLang() {
        return idLang;
    }

    public String getIsoCode() {
        return isoCode;
    }

    public String getLanguageCode() {
        return languageCode;
    }

    public String getName() {
        return name;
    }

    public void setActive(String active) {
        this.active = active;
    }

    public void setIdLang(String idLang) {
        this.idLang = idLang;
    }

    public void setIsoCode(String isoCode) {
        this.isoCode = isoCode;
    }

    public void setLanguageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    public void setName(String name) {
        this.name = name;
    }

}
