/*
 * Describes one notification entry: Gson maps "is_type" to a Boolean and the product name, push
 * date and rule message to strings.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NotificationResult {

    /**
     * A boxed Boolean rather than boolean, so callers get three states: true, false, and null when
     * "is_type" is absent; unboxing it in a condition without a null check throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("is_type")
    private Boolean isType;
    @Expose
    @SerializedName("productname")
    private String productname;

    /**
     * Kept as the raw server string; no date parsing happens here.
     */
    @Expose
    @SerializedName("pushdate")
    private String pushdate;

    @Expose
    @SerializedName("rulemessage")
    private String rulemessage;

    /**
     * 
     * @return
     *     The isType
     */
    public Boolean getIsType() {
        return isType;
    }

    /**
     * 
     * @return
     *     The productname
     */
    public String getProductname() {
        return productname;
    }

    /**
     * 
     * @return
     *     The pushdate
     */
    public String getPushdate() {
        return pushdate;
    }

    public String getRulemessage() {
        return rulemessage;
    }

    /**
     * 
     * @param isType
     *     The is_type
     */
    public void setIsType(Boolean isType) {
        this.isType = isType;
    }

    /**
     * 
     * @param productname
     *     The productname
     */
    public void setProductname(String productname) {
        this.productname = productname;
    }

    /**
     * 
     * @param pushdate
     *     The pushdate
     */
    public void setPushdate(String pushdate) {
        this.pushdate = pushdate;
    }

    public void setRulemessage(String rulemessage) {
        this.rulemessage = rulemessage;
    }

}
