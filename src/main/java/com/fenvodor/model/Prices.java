/*
 * Holds an order's price breakdown as strings: coupon id and title, discount, shipping, subtotal,
 * tax, total without tax, grand total and the is_tax_dispay flag. It has the same getters and
 * setters as PaymentPrices, but its discount and tax fields read the keys "discount_amount" and
 * "tax_amount", so the two classes cannot be filled from the same JSON without losing those two
 * values. No totals are computed or checked; every value is whatever text the server sent.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Prices {

    @Expose
    @SerializedName("coupon_id")
    private String couponId;
    @Expose
    @SerializedName("coupon_title")
    private String couponTitle;
    /**
     * The field name discount differs from its key "discount_amount"; Gson follows the annotation,
     * so a JSON "discount" key is ignored here.
     */
    @Expose
    @SerializedName("discount_amount")
    private String discount;
    @Expose
    @SerializedName("grandtotal")
    private String grandtotal;
    /**
     * A string flag, not a boolean, so callers compare its text; the key spelling must match the
     * server's for it to be filled.
     */
    @Expose
    @SerializedName("is_tax_dispay")
    private String isTaxDispay;
    @Expose
    @SerializedName("shipping_amount")
    private String shippingAmount;
    @Expose
    @SerializedName("subtotal")
    private String subtotal;
    /**
     * Likewise, tax is filled from "tax_amount"; renaming the field does not change what Gson
     * reads, but changing the annotation does.
     */
    @Expose
    @SerializedName("tax_amount")
    private String tax;
    @Expose
    @SerializedName("total_price_without_tax")
    private String totalPriceWithoutTax;

    /**
     * 
     * @return
     *     The couponId
     */
    public String getCouponId() {
        return couponId;
    }

    /**
     * 
     * @param couponId
     *     The coupon_id
     */
    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponTitle() {
        return couponTitle;
    }

    public void setCouponTitle(String couponTitle) {
        this.couponTitle = couponTitle;
    }

    /**
     * 
     * @return
     *     The discount
     */
    public String getDiscount() {
        return discount;
    }

    /**
     * 
     * @param discount
     *     The discount
     */
    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * 
     * @return
     *     The grandtotal
     */
    public String getGrandtotal() {
        return grandtotal;
    }

    /**
     * 
     * @param grandtotal
     *     The grandtotal
     */
    public void setGrandtotal(String grandtotal) {
        this.grandtotal = grandtotal;
    }

    public String getIsTaxDispay() {
        return isTaxDispay;
    }

    public void setIsTaxDispay(String isTaxDispay) {
        this.isTaxDispay = isTaxDispay;
    }

    /**
     * 
     * @return
     *     The shippingAmount
     */
    public String getShippingAmount() {
        return shippingAmount;
    }

    /**
     * 
     * @param shippingAmount
     *     The shipping_amount
     */
    public void setShippingAmount(String shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    /**
     * 
     * @return
     *     The subtotal
     */
    public String getSubtotal() {
        return subtotal;
    }

    /**
     * 
     * @param subtotal
     *     The subtotal
     */
    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    /**
     * 
     * @return
     *     The tax
     */
    public String getTax() {
        return tax;
    }

    /**
     * 
     * @param tax
     *     The tax
     */
    public void setTax(String tax) {
        this.tax = tax;
    }

    public void setTotalPriceWithoutTax(String totalPriceWithoutTax) {
        this.totalPriceWithoutTax = totalPriceWithoutTax;
    }

    public String getTotalPriceWithoutTax() {
        return totalPriceWithoutTax;
    }
}
