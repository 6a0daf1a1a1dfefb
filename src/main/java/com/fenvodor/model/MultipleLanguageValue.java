package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

/**
 * One translation of a text key: the language iso code and its text. textKey is not in the JSON;
 * the caller sets it to the code of the enclosing MultipleLanguageResult before saving.
 */
public class MultipleLanguageValue {
    @DatabaseField
    @Expose
    @SerializedName("code")
    private String code;
    @DatabaseField
    private String textKey;
    @DatabaseField
    @Expose
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }

    public void setTextKey(String textKey) {
        this.textKey = textKey;
    }
}
