package com.fenvodor.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

public class OrderConfirmModel {

    @a_2
    @c(a = "status")
    private String status;

    /**
     * Unlike the list wrappers, result is a single object with no initializer, so getResult
     * returns null until setResult is called.
     */
    @a_2
    @c(a = "result")
    private OrderConfirmResult result;

    /**
     * 
     * @return
     *     The result
     */
    public OrderConfirmResult getResult() {
        return result;
    }

    /**
     * 
     * @param result
     *     The result
     */
    public void setResult(OrderConfirmResult result) {
        this.result = result;
    }

    /**
     * 
     * @return
     *     The status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 
     * @param status
     *     The status
     */
    public void setStatus(String status) {
        this.status = status;
    }
}
