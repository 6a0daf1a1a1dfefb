package com.fenvodor.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

import java.util.ArrayList;
import java.util.List;

/**
 * One order in the list. Every value, amounts and dates included, is held as a String, so parse
 * orderAmount before any arithmetic.
 */
public class MyOrderListResult {

    @a_2
    @c(a = "currency_symbol")
    private String currencySymbol;
    /**
     * idOrderStatus and orderStatus are separate keys and both are Strings. Nothing here keeps the
     * two in step.
     */
    @a_2
    @c(a = "id_order_status")
    private String idOrderStatus;
    @a_2
    @c(a = "order_amount")
    private String orderAmount;
    @a_2
    @c(a = "order_date")
    private String orderDate;
    @a_2
    @c(a = "order_status")
    private String orderStatus;
    @a_2
    @c(a = "payment_method")
    private String paymentMethod;
    /**
     * Starts as an empty list and stays non-null unless setProduct stores null. getProduct hands
     * out this same list, so changes made by callers show here.
     */
    @a_2
    @c(a = "product")
    private List<MyOrderListProduct> product = new ArrayList<MyOrderListProduct>();
    @a_2
    @c(a = "real_order_id")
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
