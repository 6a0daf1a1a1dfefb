/*
 * Category entry read from JSON and stored in the "ExpandCategory" table, carrying a name, an id,
 * and child and product counts. parentId and the link to a Category are set only by code, because
 * neither has a JSON mapping.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ExpandCategory")
public class ExpandCategory {
    /**
     * Foreign without foreignAutoCreate: only the Category's id is written, so that Category must
     * already be stored when this row is created. foreignAutoRefresh reloads it on each query.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    Category mCategory;
    /**
     * Boxed Integer, so a missing "category_count" key stays null rather than 0, and callers that
     * unbox it must check first.
     */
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
    private String parentId;
    /**
     * Boxed like categoryCount: an absent "product_count" leaves null, which ORMLite stores as a
     * null column.
     */
    @DatabaseField
    @Expose
    @SerializedName("product_count")
    private Integer productCount;

    public Integer getCategoryCount() {
        return categoryCount;
    }

    public String getIdCategory() {
        return idCategory;
    }

    public String getName() {
        return name;
    }

    public String getParentId() {
        return parentId;
    }

    public Integer getProductCount() {
        return productCount;
    }

    public Category getmCategory() {
        return mCategory;
    }

    public void setCategoryCount(Integer categoryCount) {
        this.categoryCount = categoryCount;
    }

    public void setIdCategory(String idCategory) {
        this.idCategory = idCategory;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public void setmCategory(Category mCategory) {
        this.mCategory = mCategory;
    }
}
