/*
 * Groups the bank-wire fields of a confirmed order: three bank_wire_* keys plus a reference, each
 * mapped one-to-one to a string by @SerializedName. All values pass through unchanged and stay
 * null if the server omits them.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetail {

    /**
     * The three bank-wire strings are independent; nothing here checks that they arrive together,
     * so a caller showing transfer instructions should check each for null or empty.
     */
    @Expose
    @SerializedName("bank_wire_address")
    private String bankWireAddress;
    @Expose
    @SerializedName("bank_wire_details")
    private String bankWireDetails;
    @Expose
    @SerializedName("bank_wire_owner")
    private String bankWireOwner;
    /**
     * Read from the plain "reference" key, not a bank_wire_ one, so it can be present when the
     * bank fields are not.
     */
    @Expose
    @SerializedName("reference")
    private String reference;

    /**
     * 
     * @return
     *     The bankWireAddress
     */
    public String getBankWireAddress() {
        return bankWireAddress;
    }

    /**
     * 
     * @return
     *     The bankWireDetails
     */
    public String getBankWireDetails() {
        return bankWireDetails;
    }

    /**
     * 
     * @return
     *     The bankWireOwner
     */
    public String getBankWireOwner() {
        return bankWireOwner;
    }

    /**
     * 
     * @return
     *     The reference
     */
    public String getReference() {
        return reference;
    }

    /**
     * 
     * @param bankWireAddress
     *     The bank_wire_address
     */
    public void setBankWireAddress(String bankWireAddress) {
        this.bankWireAddress = bankWireAddress;
    }

    /**
     * 
     * @param bankWireDetails
     *     The bank_wire_details
     */
    public void setBankWireDetails(String bankWireDetails) {
        this.bankWireDetails = bankWireDetails;
    }

    /**
     * 
     * @param bankWireOwner
     *     The bank_wire_owner
     */
    public void setBankWireOwner(String bankWireOwner) {
        this.bankWireOwner = bankWireOwner;
    }

    /**
     * 
     * @param reference
     *     The reference
     */
    public void setReference(String reference) {
        this.reference = reference;
    }

}
