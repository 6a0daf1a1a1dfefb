/*
 * Carries the cheque payee's name and address, read from JSON through Gson into two string fields
 * that only getters expose.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Cheque payee data held under "cheque_detail" in OrderConfirmResult.
 */
public class ChequeDetail {
    @Expose
    @SerializedName("cheque_address")
    private String chequeAddress;
    @Expose
    @SerializedName("cheque_name")
    private String chequeName;

    public String getChequeAddress() {
        return chequeAddress;
    }

    public String getChequeName() {
        return chequeName;
    }
}
