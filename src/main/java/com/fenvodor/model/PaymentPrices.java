/*
 * Holds the price breakdown inside a payment-options response: coupon id and title, discount,
 * shipping, subtotal, tax, total without tax and grand total, plus the is_tax_dispay flag. Every
 * value is a string taken verbatim from JSON, so no total is computed or checked here and nothing
 * ties subtotal, discount, tax and grandtotal together. It has the same fields as Prices but reads
 * discount and tax from the keys "discount" and "tax", where Prices uses "discount_amount" and
 * "tax_amount".
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentPrices {

    /**
     * Both coupon fields are null when the response carries no coupon keys.
     */
    @Expose
    @SerializedName("coupon_id")
    private String couponId;
    @Expose
    @SerializedName("coupon_title")
    private String couponTitle;
    /**
     * Bound to the key "discount"; a response that sends "discount_amount" instead leaves this
     * null here.
     */
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("grandtotal")
    private String grandtotal;
    /**
     * The flag arrives as a string, not a boolean, so a caller must compare its text; the key
     * "is_tax_dispay" must match the server spelling exactly for Gson to fill it.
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
    @Expose
    @SerializedName("tax")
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
