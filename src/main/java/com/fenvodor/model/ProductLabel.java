/*
 * Maps one product label both to JSON through Gson and to the ProductLabel table through ORMLite,
 * with image_url and position stored as string columns.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ProductLabel")
public class ProductLabel {

    @DatabaseField
    @Expose
    @SerializedName(value = "image_url")
    private String image_url;

    @DatabaseField
    @SerializedName(value = "position")
    @Expose
    private String position;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    @SerializedName(value = "product")
    private Product product;

    public String getImage_url() {
        return image_url;
    }

    public String getPosition() {
        return position;
    }

    public Product getProduct() {
        return product;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
