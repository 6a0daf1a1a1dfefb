package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Wrapper for the checkout address list: the status string and the addresses under "result".
 */
public class ChangeAddressMainModel {
    @Expose
    @SerializedName("result")
    private List<ChangeAddressModel> result = new ArrayList<ChangeAddressModel>();
    @Expose
    @SerializedName("status")
    private String status;

    public List<ChangeAddressModel> getResult() {
        return result;
    }

    public String getStatus() {
        return status;
    }
}
