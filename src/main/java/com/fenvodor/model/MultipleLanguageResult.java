/*
 * Maps one translation entry, a code with its list of values, both from JSON through Gson and,
 * through ORMLite, to a table named "TranslationResult".
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.List;

@DatabaseTable(tableName = "TranslationResult")
public class MultipleLanguageResult {

    @SerializedName("code")
    @DatabaseField
    @Expose
    private String code;
    @SerializedName("value")
    @Expose
    private List<MultipleLanguageValue> value = null;

    /**
     * @return The code
     */
    public String getCode() {
        return code;
    }

    /**
     * @return The value
     */
    public List<MultipleLanguageValue> getValue() {
        return value;
    }

    /**
     * @param code The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * @param value The value
     */
    public void setValue(List<MultipleLanguageValue> value) {
        this.value = value;
    }

}
