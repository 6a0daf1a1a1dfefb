/*
 * Holds the body of an order confirmation: the order id, a code, the grand total, and two nested
 * objects, ChequeDetail and OrderDetail, which Gson builds from the "cheque_detail" and
 * "order_detail" keys. Either nested object is null when its key is absent, so callers check each
 * before use.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderConfirmResult {

    /**
     * Gson builds this nested object from its own annotated fields; a JSON null or a missing key
     * leaves the reference null.
     */
    @Expose
    @SerializedName("cheque_detail")
    private ChequeDetail chequeDetail;
    @Expose
    @SerializedName("code")
    private String code;
    /**
     * Grand total is text, like the amounts in Prices and PaymentPrices, so arithmetic needs
     * parsing and a null check.
     */
    @Expose
    @SerializedName("grandtotal")
    private String grandtotal;
    @Expose
    @SerializedName("order_detail")
    private OrderDetail orderDetail;
    /**
     * The JSON key is "orderid" with no underscore, unlike "real_order_id" in MyOrderListResult;
     * both are kept as strings.
     */
    @Expose
    @SerializedName("orderid")
    private String orderid;

    /**
     * 
     * @return
     *     The chequeDetail
     */
    public ChequeDetail getChequeDetail() {
        return chequeDetail;
    }

    /**
     * 
     * @return
     *     The code
     */
    public String getCode() {
        return code;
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
     * @return
     *     The orderDetail
     */
    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    /**
     * 
     * @return
     *     The orderid
     */
    public String getOrderid() {
        return orderid;
    }

    /**
     * 
     * @param chequeDetail
     *     The cheque_detail
     */
    public void setChequeDetail(ChequeDetail chequeDetail) {
        this.chequeDetail = chequeDetail;
    }

    /**
     * 
     * @param code
     *     The code
     */
    public void setCode(String code) {
        this.code = code;
    }

    /**
     * 
     * @param grandtotal
     *     The grandtotal
     */
    public void setGrandtotal(String grandtotal) {
        this.grandtotal = grandtotal;
    }

    /**
     * 
     * @param orderDetail
     *     The order_detail
     */
    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    /**
     * 
     * @param orderid
     *     The orderid
     */
    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

}
