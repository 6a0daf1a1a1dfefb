/*
 * Holds the "productinfo" sub-object of a product detail response. Gson fills the fields by their
 * @SerializedName keys, and the accessors only read or replace them. Ten of the thirteen values
 * are kept as strings, so numeric work such as comparing price with specialprice needs parsing by
 * the caller.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Productinfo {

    @SerializedName(value = "category")
    @Expose
    private String category;

    @SerializedName(value = "description")
    @Expose
    private String description;

    @SerializedName(value = "description_short")
    @Expose
    private String descriptionShort;

    /**
     * "is_tax_dispay" is the exact key Gson matches, so a key spelled differently leaves this
     * null; a JSON true here is stored as the string "true".
     */
    @SerializedName(value = "is_tax_dispay")
    @Expose
    private String isTaxDispay;

    /**
     * A String, although quantity below is an Integer: a JSON 2 is stored as "2", so comparing it
     * with quantity needs Integer.parseInt first.
     */
    @SerializedName(value = "minimum_quantity")
    @Expose
    private String minimumQuantity;

    @SerializedName(value = "name")
    @Expose
    private String name;

    /**
     * A JSON number is kept as the text it arrived as, so 12.50 becomes "12.50" rather than a
     * double.
     */
    @SerializedName(value = "price")
    @Expose
    private String price;

    @SerializedName(value = "quantity")
    @Expose
    private Integer quantity;

    /**
     * Left null rather than an empty list, so a response without "ribbon" makes getRibbon return
     * null.
     */
    @SerializedName(value = "ribbon")
    @Expose
    private List<Ribbon> ribbon = null;

    @SerializedName(value = "ribbon_enabled")
    @Expose
    private Boolean ribbonEnabled;

    @SerializedName(value = "specialprice")
    @Expose
    private String specialprice;

    /**
     * Text here, while Productiteminfo reads its "stock" key as a Boolean.
     */
    @SerializedName(value = "stock")
    @Expose
    private String stock;

    @SerializedName(value = "tax_dispay")
    @Expose
    private String taxDispay;

    public String getCategory() {
        return category;
    }

    public String getDescription() {
        return description;
    }

    public String getDescriptionShort() {
        return descriptionShort;
    }

    public String getIsTaxDispay() {
        return isTaxDispay;
    }

    public String getMinimumQuantity() {
        return minimumQuantity;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public Integer getQuantity() {
        return quantity;
    }

    public List<Ribbon> getRibbon() {
        return ribbon;
    }

    public Boolean getRibbonEnabled() {
        return ribbonEnabled;
    }

    public String getSpecialprice() {
        return specialprice;
    }

    public String getStock() {
        return stock;
    }

    public String getTaxDispay() {
        return taxDispay;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDescriptionShort(String descriptionShort) {
        this.descriptionShort = descriptionShort;
    }

    public void setIsTaxDispay(String isTaxDispay) {
        this.isTaxDispay = isTaxDispay;
    }

    public void setMinimumQuantity(String minimumQuantity) {
        this.minimumQuantity = minimumQuantity;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    public void setRibbon(List<Ribbon> ribbon) {
        this.ribbon = ribbon;
    }

    public void setRibbonEnabled(Boolean ribbonEnabled) {
        this.ribbonEnabled = ribbonEnabled;
    }

    public void setSpecialprice(String specialprice) {
        this.specialprice = specialprice;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public void setTaxDispay(String taxDispay) {
        this.taxDispay = taxDispay;
    }

    /**
     * Reports only ribbonEnabled, as in "ribbonEnabled :true", or "ribbonEnabled :null" when the
     * key was absent; no other field appears in the string.
     */
    @Override
    public String toString() {
        return "ribbonEnabled :" + ribbonEnabled;
    }
}
