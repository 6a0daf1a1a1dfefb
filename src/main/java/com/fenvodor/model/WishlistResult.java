/*
 * Holds one wishlist line as Gson reads it, with every value, price and quantity included, kept as
 * a string.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WishlistResult {

    /**
     * The Java name description drops the _short of its key description_short; renaming the field
     * leaves the JSON key unchanged.
     */
    @Expose
    @SerializedName("description_short")
    private String description;

    @Expose
    @SerializedName("id_product_attribute")
    private String idProductAttribute;

    /**
     * Three ids arrive in this class, id_wishlist, id_product_attribute and productid, each as its
     * own string, and nothing here links them.
     */
    @Expose
    @SerializedName("id_wishlist")
    private String idWishlist;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * is_tax_display here differs from is_tax_dispay in SubzeroHomeResult; each key string must
     * match its JSON key exactly.
     */
    @Expose
    @SerializedName("is_tax_display")
    private String isTaxDisplay;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("price")
    private String price;

    /**
     * The key is productid, not id_product as in SubzeroHomeResult, so the two classes fill their
     * product ids from differently named keys.
     */
    @Expose
    @SerializedName("productid")
    private String productid;

    /**
     * quantity is a String here; parse it before comparing it with the Integer quantity of
     * SubzeroHomeResult, e.g. Integer.valueOf("3").
     */
    @Expose
    @SerializedName("quantity")
    private String quantity;

    @Expose
    @SerializedName("specialprice")
    private String specialprice;

    public String getDescription() {
        return description;
    }

    public String getIdProductAttribute() {
        return idProductAttribute;
    }

    public String getIdWishlist() {
        return idWishlist;
    }

    public String getImage() {
        return image;
    }

    public String getIsTaxDisplay() {
        return isTaxDisplay;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getProductid() {
        return productid;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getSpecialprice() {
        return specialprice;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setIdProductAttribute(String idProductAttribute) {
        this.idProductAttribute = idProductAttribute;
    }

    public void setIdWishlist(String idWishlist) {
        this.idWishlist = idWishlist;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIsTaxDisplay(String isTaxDisplay) {
        this.isTaxDisplay = isTaxDisplay;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }

    public void setSpecialprice(String specialprice) {
        this.specialprice = specialprice;
    }
}
