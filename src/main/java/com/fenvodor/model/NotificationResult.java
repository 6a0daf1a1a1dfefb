package com.fenvodor.model;

import com.google.gson.a.a_2;
import com.google.gson.a.c;

public class NotificationResult {

    /**
     * This is a boxed Boolean, so it is null when never set. Unboxing it in an if or a boolean
     * assignment then throws NullPointerException.
     */
    @a_2
    @c(a = "is_type")
    private Boolean isType;
    @a_2
    @c(a = "productname")
    private String productname;

    /**
     * pushdate is a plain String, and no date format is checked here.
     */
    @a_2
    @c(a = "pushdate")
    private String pushdate;

    @a_2
    @c(a = "rulemessage")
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
