/*
 * A product that a banner link can point to. Gson fills id_product and name, and with
 * slotPosition, which code sets, they form a row of the WebProduct table.
 */
package com.fenvodor.webModel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "WebProduct")
public class WebProduct {
    /**
     * This is an Integer, so it is null when id_product is missing. Unboxing it unchecked throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("id_product")
    @DatabaseField
    private Integer idProduct;
    @Expose
    @SerializedName("name")
    @DatabaseField
    private String name;
    @DatabaseField
    private String slotPosition;

    public Integer getIdProduct() {
        return this.idProduct;
    }

    public String getName() {
        return this.name;
    }

    public String getSlotPosition() {
        return this.slotPosition;
    }

    public void setIdProduct(Integer idProduct) {
        this.idProduct = idProduct;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSlotPosition(String slotPosition) {
        this.slotPosition = slotPosition;
    }
}
