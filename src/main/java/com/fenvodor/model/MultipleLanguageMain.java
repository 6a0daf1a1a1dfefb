/*
 * Holds a status string and a list of translation results that Gson decodes from the "status" and
 * "result" keys.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MultipleLanguageMain {

    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Unlike the lists in MainPage, this one starts as null, so getResult returns null when the
     * JSON lacks "result" and callers must check it before iterating.
     */
    @SerializedName("result")
    @Expose
    private List<MultipleLanguageResult> result = null;

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return The result
     */
    public List<MultipleLanguageResult> getResult() {
        return result;
    }

    /**
     * @param result The result
     */
    public void setResult(List<MultipleLanguageResult> result) {
        this.result = result;
    }
    
}
