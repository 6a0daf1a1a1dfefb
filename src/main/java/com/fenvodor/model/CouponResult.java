/*
 * Gson holder for the coupon reply body: the rule id from "id_rule" and a nested Prices object
 * from "prices". Neither field has a default, so an absent key leaves it null.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CouponResult {
    @Expose
    @SerializedName("id_rule")
    private String idRule;
    @Expose
    @SerializedName("prices")
    private Prices prices;

    public String getIdRule() {
        return idRule;
    }

    public Prices getPrices() {
        return prices;
    }

    public void setIdRule(String idRule) {
        this.idRule = idRule;
    }

    public void setPrices(Prices prices) {
        this.prices = prices;
    }
}
