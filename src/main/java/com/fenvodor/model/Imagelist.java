/*
 * One image entry read from JSON and stored in the "Imagelist" table, with ids and names for a
 * banner, a product and a category, plus a search word, an image URL and counts. slotPosition has
 * no JSON mapping, so only code fills it before storing.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "Imagelist")
public class Imagelist {
    /**
     * Primitive int, so a missing "category_count" key gives 0, which cannot be told apart from a
     * real count of 0; productCount behaves the same way.
     */
    @DatabaseField
    @Expose
    @SerializedName("category_count")
    private int categoryCount;
    @DatabaseField
    @Expose
    @SerializedName("banner_id")
    private String bannerId;
    @DatabaseField
    @Expose
    @SerializedName("product_id")
    private String productId;
    @DatabaseField
    @Expose
    @SerializedName("type")
    private String type;
    /**
     * Boolean read from "is_type", separate from the String type field. Two setters write it:
     * setIsType and setType(Boolean).
     */
    @DatabaseField
    @Expose
    @SerializedName("is_type")
    private Boolean isType;
    @DatabaseField
    @Expose
    @SerializedName("category_name")
    private String categoryName;
    @DatabaseField
    @Expose
    @SerializedName("imageUrl")
    private String imageUrl;
    @DatabaseField
    @Expose
    @SerializedName("product_name")
    private String productName;
    @DatabaseField
    @Expose
    @SerializedName("searchword")
    private String searchWord;
    /**
     * No SerializedName, so Gson never sets it, though ORMLite still stores whatever code
     * assigned. It is a String, while HomePageList keeps slotposition as an Integer, so comparing
     * the two needs a conversion.
     */
    @DatabaseField
    private String slotPosition;
    @DatabaseField
    @Expose
    @SerializedName("category_id")
    private String categoryId;
    @DatabaseField
    @Expose
    @SerializedName("product_count")
    private int productCount;

    public String getBannerId() {
        return bannerId;
    }

    public int getCategoryCount() {
        return categoryCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Boolean getIsType() {
        return isType;
    }

    public int getProductCount() {
        return productCount;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public String getSlotPosition() {
        return slotPosition;
    }

    public String getType() {
        return type;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setCategoryCount(int categoryCount) {
        this.categoryCount = categoryCount;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsType(Boolean type) {
        isType = type;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public void setSlotPosition(String slotPosition) {
        this.slotPosition = slotPosition;
    }

    /**
     * This overload takes a Boolean and writes isType, the same as setIsType; only setType(String)
     * writes type. A call with a bare null literal is ambiguous between the two overloads and does
     * not compile.
     */
    public void setType(Boolean type) {
        isType = type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
