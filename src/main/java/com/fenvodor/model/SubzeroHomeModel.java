package com.fenvodor.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Status here is a Boolean, while StateMainModel and UpdateVersion keep status as a String.
 */
public class SubzeroHomeModel {


    /**
     * Primitive int, so a value that is never set reads as 0, not null.
     */
    @a_2
    @c(a = "product_count")
    private int productCount;

    @a_2
    @c(a = "result")
    private List<SubzeroHomeResult> result = new ArrayList<SubzeroHomeResult>();

    /**
     * Boxed Boolean, so it can be null as well as true or false.
     */
    @a_2
    @c(a = "status")
    private Boolean status;

    public int getProductCount() {
        return productCount;
    }

    public List<SubzeroHomeResult> getResult() {
        return result;
    }

    public Boolean getStatus() {
        return status;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setResult(List<SubzeroHomeResult> result) {
        this.result = result;
    }

    public void setStatus(Boolean status) {
        this.status = status;
    }

}
