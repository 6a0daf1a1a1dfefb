package com.fenvodor.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Status is a Boolean here, like SubzeroHomeModel and unlike StateMainModel.
 */
public class WishlistMainModel {

    @a_2
    @c(a = "status")
    private Boolean status;

    /**
     * Starts empty, so getResult is non-null until setResult(null) is called.
     */
    @a_2
    @c(a = "result")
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
