/*
 * Holds one order's detail as Gson decodes it from the "order_data" object: nested billing and
 * shipping address objects, a list of line items, and totals, a date, methods and a status, all as
 * text. The getters and setters only pass references through, with no checks or calculations.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyOrderDetailOrderData {

    /**
     * Neither address object has an initializer, so each is null when its key is missing and must
     * be checked before its getters are called.
     */
    @SerializedName("billingaddress")
    @Expose
    private MyOrderDetailBillingaddress billingaddress;
    /**
     * The amounts below are kept as strings apart from this currencySymbol; nothing here combines
     * them, so a caller that needs both must join them itself.
     */
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("discount_amount")
    @Expose
    private String discountAmount;
    /**
     * grandTotal is stored as received and is not computed from subTotal, shippingAmount,
     * taxAmount and discountAmount; if the JSON sends sub_total "10.00" and shipping_amount
     * "2.00", grandTotal still holds only whatever "grand_total" held, or null if that key is
     * absent.
     */
    @SerializedName("grand_total")
    @Expose
    private String grandTotal;
    /**
     * items starts as an empty list, so iterating the items of an order whose JSON omits "items"
     * runs zero times instead of throwing.
     */
    @SerializedName("items")
    @Expose
    private List<MyOrderDetailItem> items = new ArrayList<MyOrderDetailItem>();
    /**
     * orderDate is kept as raw text; turning it into a date needs a format that this class does
     * not define.
     */
    @SerializedName("order_date")
    @Expose
    private String orderDate;
    @SerializedName("payment_method")
    @Expose
    private String paymentMethod;
    @SerializedName("shipping_address")
    @Expose
    private MyOrderDetailShippingAddress shippingAddress;
    @SerializedName("shipping_amount")
    @Expose
    private String shippingAmount;
    @SerializedName("shipping_method")
    @Expose
    private String shippingMethod;
    /**
     * This status is a String, unlike the Boolean status on MyOrderDetailMain; the two come from
     * different levels of the JSON and are separate fields.
     */
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("sub_total")
    @Expose
    private String subTotal;
    @SerializedName("tax_amount")
    @Expose
    private String taxAmount;

    /**
     * @return The billingaddress
     */
    public MyOrderDetailBillingaddress getBillingaddress() {
        return billingaddress;
    }

    /**
     * @return The currencySymbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * @return The discountAmount
     */
    public String getDiscountAmount() {
        return discountAmount;
    }

    /**
     * @return The grandTotal
     */
    public String getGrandTotal() {
        return grandTotal;
    }

    /**
     * @return The items
     */
    public List<MyOrderDetailItem> getItems() {
        return items;
    }

    /**
     * @return The orderDate
     */
    public String getOrderDate() {
        return orderDate;
    }

    /**
     * @return The paymentMethod
     */
    public String getPaymentMethod() {
        return paymentMethod;
    }

    /**
     * @return The shippingAddress
     */
    public MyOrderDetailShippingAddress getShippingAddress() {
        return shippingAddress;
    }

    /**
     * @return The shippingAmount
     */
    public String getShippingAmount() {
        return shippingAmount;
    }

    /**
     * @return The shippingMethod
     */
    public String getShippingMethod() {
        return shippingMethod;
    }

    /**
     * @return The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * @return The subTotal
     */
    public String getSubTotal() {
        return subTotal;
    }

    /**
     * @return The taxAmount
     */
    public String getTaxAmount() {
        return taxAmount;
    }

    /**
     * @param billingaddress The billingaddress
     */
    public void setBillingaddress(MyOrderDetailBillingaddress billingaddress) {
        this.billingaddress = billingaddress;
    }

    /**
     * @param currencySymbol The currency_symbol
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * @param discountAmount The discount_amount
     */
    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    /**
     * @param grandTotal The grand_total
     */
    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    /**
     * @param items The items
     */
    public void setItems(List<MyOrderDetailItem> items) {
        // Keeps the caller's list reference as is, so later changes to that list appear through
        // getItems.
        this.items = items;
    }

    /**
     * @param orderDate The order_date
     */
    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    /**
     * @param paymentMethod The payment_method
     */
    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    /**
     * @param shippingAddress The shipping_address
     */
    public void setShippingAddress(MyOrderDetailShippingAddress shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    /**
     * @param shippingAmount The shipping_amount
     */
    public void setShippingAmount(String shippingAmount) {
        this.shippingAmount = shippingAmount;
    }

    /**
     * @param shippingMethod The shipping_method
     */
    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    /**
     * @param status The status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @param subTotal The sub_total
     */
    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    /**
     * @param taxAmount The tax_amount
     */
    public void setTaxAmount(String taxAmount) {
        this.taxAmount = taxAmount;
    }

}
