/*
 * Holds the top-level order detail response: a Boolean status and the nested order data object,
 * each filled by Gson from its JSON key.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MyOrderDetailMain {

    @SerializedName("order_data")
    @Expose
    private MyOrderDetailOrderData orderData;
    /**
     * status is a boxed Boolean that is null when the key is absent, so unboxing it in a condition
     * throws NullPointerException; orderData is likewise null when "order_data" is missing.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;

    /**
     * @return The orderData
     */
    public MyOrderDetailOrderData getOrderData() {
        return orderData;
    }

    /**
     * @return The status
     */
    public Boolean getStatus() {
        return status;
    }

    /**
     * @param orderData The order_data
     */
    public void setOrderData(MyOrderDetailOrderData orderData) {
        this.orderData = orderData;
    }

    /**
     * @param status The status
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

}
