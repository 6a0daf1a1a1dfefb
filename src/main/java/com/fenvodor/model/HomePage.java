/*
 * Gson envelope for the home page reply: a status string and one MainPage object under "result".
 * Both stay null when their key is missing.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomePage {
    @Expose
    @SerializedName("result")
    private MainPage result;
    @Expose
    @SerializedName("status")
    private String status;

    public MainPage getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }

    public void setResult(MainPage result) {
        this.result = result;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
