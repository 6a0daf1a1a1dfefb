/*
 * Cart totals parsed from JSON: tax, discount, shipping, subtotal, grand total and the total
 * without tax, all as strings, plus an item count and the list of line items. Nothing here is
 * stored by ORMLite, so the object exists only as parsed.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Info {

    /**
     * Money amounts stay as the strings sent, so any arithmetic or comparison must parse them
     * first.
     */
    @Expose
    @SerializedName("tax_amount")
    private String taxAmount;
    @Expose
    @SerializedName("discount_amount")
    private String discountAmount;
    /**
     * The Java name mirrors the key "is_tax_dispay" letter for letter. The key string, not the
     * field name, decides the mapping, so changing that string breaks parsing. It is a String, not
     * a Boolean, so its value must be compared as text.
     */
    @Expose
    @SerializedName("is_tax_dispay")
    private String isTaxDispay;
    @Expose
    @SerializedName("total_price_without_tax")
    private String totalPriceWithoutTax;
    @Expose
    @SerializedName("grandtotal")
    private String grandtotal;
    @Expose
    @SerializedName("shipping_amount")
    private String shippingAmount;
    @Expose
    @SerializedName("subtotal")
    private String subtotal;
    /**
     * The JSON key is "cart_count", though the field and its accessors say itemcount. It is a
     * boxed Integer and stays null if the key is absent.
     */
    @Expose
    @SerializedName("cart_count")
    private Integer itemcount;
    /**
     * Starts as an empty list, so a cart reply without line items still iterates, while an
     * explicit null in the JSON sets it null.
     */
    @Expose
    @SerializedName("productiteminfo")
    private List<Productiteminfo> productiteminfo = new ArrayList<Productiteminfo>();

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getGrandtotal() {
        return grandtotal;
    }

    public String getIsTaxDispay() {
        return isTaxDispay;
    }

    public Integer getItemcount() {
        return itemcount;
    }

    public List<Productiteminfo> getProductiteminfo() {
        return productiteminfo;
    }

    public String getShippingAmount() {
        return shippingAmount;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getTaxAmount() {
        return taxAmount;
    }

    public String getTotalPriceWithoutTax() {
        return totalPriceWithoutTax;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setGrandtotal(String grandtotal) {
        this.grandtotal = grandtotal;
    }

    public void setIsTaxDispay(String isTaxDispay) {
        this.isTaxDispay = isTaxDispay;
    }

    public void setItemcount(Integer itemcount) {
        this.itemcount = itemcount;
    }

    public void setProductiteminfo(List<Productiteminfo> productiteminfo) {
        this.productiteminfo = productiteminfo;
    }

    public void setShippingAmount(String shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

    public void setTotalPriceWithoutTax(String totalPriceWithoutTax) {
        this.totalPriceWithoutTax = totalPriceWithoutTax;
    }

}
