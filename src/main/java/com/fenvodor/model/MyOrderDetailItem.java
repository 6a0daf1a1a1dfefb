package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one line of an order. price, qty and row_total are kept as text exactly as
 * received. Nothing here checks that row_total equals price times qty, so a recomputed total can
 * differ from it.
 */
public class MyOrderDetailItem {

    @SerializedName("id_product")
    @Expose
    private String idProduct;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("price")
    @Expose
    private String price;
    @SerializedName("product_attribute_id")
    @Expose
    private String productAttributeId;
    /**
     * A String, so parse it before arithmetic: "2" + "1" concatenates to "21".
     */
    @SerializedName("qty")
    @Expose
    private String qty;
    @SerializedName("row_total")
    @Expose
    private String rowTotal;

    /**
     * @return The idProduct
     */
    public String getIdProduct() {
        return idProduct;
    }

    /**
     * @return The image
     */
    public String getImage() {
        return image;
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @return The price
     */
    public String getPrice() {
        return price;
    }

    /**
     * @return The productAttributeId
     */
    public String getProductAttributeId() {
        return productAttributeId;
    }

    /**
     * @return The qty
     */
    public String getQty() {
        return qty;
    }

    /**
     * @return The rowTotal
     */
    public String getRowTotal() {
        return rowTotal;
    }

    /**
     * @param idProduct The id_product
     */
    public void setIdProduct(String idProduct) {
        this.idProduct = idProduct;
    }

    /**
     * @param image The image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * @param name The name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @param price The price
     */
    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * @param productAttributeId The product_attribute_id
     */
    public void setProductAttributeId(String productAttributeId) {
        this.productAttributeId = productAttributeId;
    }

    /**
     * @param qty The qty
     */
    public void setQty(String qty) {
        this.qty = qty;
    }

    /**
     * @param rowTotal The row_total
     */
    public void setRowTotal(String rowTotal) {
        this.rowTotal = rowTotal;
    }

}
