/*
 * Holds one order from the order-list response: seven text fields plus a nested list of
 * MyOrderListProduct items, each mapped from its snake_case JSON key by @SerializedName. Every
 * value, amounts and dates included, is kept as the raw string the server sent, so any parsing or
 * formatting is left to the caller.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MyOrderListResult {

    @Expose
    @SerializedName("currency_symbol")
    private String currencySymbol;
    /**
     * Status id and status text come from two separate keys, so each is filled on its own and each
     * is null when its key is absent.
     */
    @Expose
    @SerializedName("id_order_status")
    private String idOrderStatus;
    /**
     * Stored as text, not a number; callers that add or compare amounts must parse it and handle
     * null when the key is missing.
     */
    @Expose
    @SerializedName("order_amount")
    private String orderAmount;
    @Expose
    @SerializedName("order_date")
    private String orderDate;
    @Expose
    @SerializedName("order_status")
    private String orderStatus;
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    /**
     * Defaults to an empty list so an order sent without a "product" key can still be iterated; a
     * JSON null replaces it with null.
     */
    @Expose
    @SerializedName("product")
    private List<MyOrderListProduct> product = new ArrayList<MyOrderListProduct>();
    @Expose
    @SerializedName("real_order_id")
    private String realOrderId;

    /**
     * 
     * @return
     *     The currencySymbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getIdOrderStatus() {
        return idOrderStatus;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public List<MyOrderListProduct> getProduct() {
        return product;
    }

    public String getRealOrderId() {
        return realOrderId;
    }

    public void setCurrencySymbol(String value) {
        this.currencySymbol = value;
    }

    public void setIdOrderStatus(String value) {
        this.idOrderStatus = value;
    }

    public void setOrderAmount(String value) {
        this.orderAmount = value;
    }

    public void setOrderDate(String value) {
        this.orderDate = value;
    }

    public void setOrderStatus(String value) {
        this.orderStatus = value;
    }

    public void setPaymentMethod(String value) {
        this.paymentMethod = value;
    }

    public void setProduct(List<MyOrderListProduct> product) {
        this.product = product;
    }

    public void setRealOrderId(String value) {
        this.realOrderId = value;
    }
}
