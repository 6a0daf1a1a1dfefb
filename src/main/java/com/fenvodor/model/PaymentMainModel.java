package com.fenvodor.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

public class PaymentMainModel {

    @a_2
    @c(a = "status")
    private String status;

    /**
     * result is one PaymentResult, not a list, and has no initializer, so getResult returns null
     * until it is set.
     */
    @a_2
    @c(a = "result")
    private PaymentResult result;

    /**
     * 
     * @return
     *     The result
     */
    public PaymentResult getResult() {
        return result;
    }

    /**
     * 
     * @param result
     *     The result
     */
    public void setResult(PaymentResult result) {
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
