/*
 * Wraps a wishlist response: a Boolean status and a list of WishlistResult entries.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WishlistMainModel {

    @Expose
    @SerializedName("status")
    private Boolean status;

    /**
     * Empty by default, so a reply with no result key yields an empty list; the Boolean status
     * above is null when its key is missing.
     */
    @Expose
    @SerializedName("result")
    private List<WishlistResult> result = new ArrayList<WishlistResult>();

    public List<WishlistResult> getResult() {
        return result;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setResult(List<WishlistResult> result) {
        this.result = result;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }
}
