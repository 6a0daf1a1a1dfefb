package com.fenvodor.model;

import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;

import java.util.ArrayList;
import java.util.List;

/**
 * Top-level category; its child items are the ExpandCategory entries of "categories". The child
 * list has no DatabaseField: CategoryService stores the children in their own table.
 */
public class Category implements ParentListItem {

    /**
     * The database generates this on insert. ExpandCategory refers to it as a foreign key.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @Expose
    @SerializedName("categories")
    private List<ExpandCategory> categories = new ArrayList<ExpandCategory>();
    @DatabaseField
    @Expose
    @SerializedName("category_count")
    private Integer categoryCount;
    @DatabaseField
    @Expose
    @SerializedName("id_category")
    private String idCategory;
    @DatabaseField
    @Expose
    @SerializedName("name")
    private String name;
    @DatabaseField
    @Expose
    @SerializedName("product_count")
    private Integer productCount;

    @Override
    public List<ExpandCategory> getChildItemList() {
        return categories;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return false;
    }

    public List<ExpandCategory> getCategories() {
        return categories;
    }

    public Integer getCategoryCount() {
        return categoryCount;
    }

    public String getIdCategory() {
        return idCategory;
    }

    public String getName() {
        return name;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public void setCategories(List<ExpandCategory> categories) {
        this.categories = categories;
    }
}
