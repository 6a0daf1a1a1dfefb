package com.fenvodor.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds a status string and a list of Category entries keyed as "result".
 */
public class SubCategory {

    @a_2
    @c(a = "status")
    private String status;

    /**
     * Field name and key string differ: categoryList is keyed "result". Starts empty, so it is
     * non-null until replaced.
     */
    @a_2
    @c(a = "result")
    private List<Category> categoryList = new ArrayList<Category>();

    public List<Category> getCategoryList() {
        return categoryList;
    }

    public String getStatus() {
        return status;
    }

    public void setCategoryList(List<Category> categoryList) {
        this.categoryList = categoryList;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
