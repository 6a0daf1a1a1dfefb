/*
 * A shop category that a banner link can point to. Gson fills it from the category object in the
 * JSON, and ORMLite maps it to the WebCategory table. slotPosition has no JSON name and is set in
 * code.
 */
package com.fenvodor.webModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "WebCategory")
public class WebCategory {
    /**
     * Both counts are Integer, so a missing key leaves null rather than 0. Callers must check for
     * null before doing arithmetic.
     */
    @Expose
    @SerializedName("category_count")
    @DatabaseField
    private Integer categoryCount;
    /**
     * id_category is kept as a String, unlike idProduct in WebProduct, which is an Integer.
     */
    @Expose
    @SerializedName("id_category")
    @DatabaseField
    private String categoryId;
    @Expose
    @SerializedName("name")
    @DatabaseField
    private String categoryName;
    @Expose
    @SerializedName("product_count")
    @DatabaseField
    private Integer productCount;
    /**
     * Not exposed to JSON. The same column appears in Link and WebProduct.
     */
    @DatabaseField
    private String slotPosition;

    public Integer getCategoryCount() {
        return this.categoryCount;
    }

    public String getCategoryId() {
        return this.categoryId;
    }

    public String getCategoryName() {
        return this.categoryName;
    }

    public Integer getProductCount() {
        return this.productCount;
    }

    public String getSlotPosition() {
        return this.slotPosition;
    }

    public void setCategoryCount(Integer categoryCount) {
        this.categoryCount = categoryCount;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setProductCount(Integer productCount) {
        this.productCount = productCount;
    }

    public void setSlotPosition(String slotPosition) {
        this.slotPosition = slotPosition;
    }
}
