/*
 * Maps a token response to the access_token and token_type strings, which Gson reads by
 * @SerializedName.
 */
package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaypalResponse {

    /**
     * Holds the token string itself; getAccesstoken returns it as-is, and it is null if the
     * response lacks the key.
     */
    @Expose
    @SerializedName("access_token")
    private String accesstoken;

    @Expose
    @SerializedName("token_type")
    private String tokentype;

    /**
     * 
     * @return
     *     The accesstoken
     */
    public String getAccesstoken() {
        return accesstoken;
    }

    /**
     * 
     * @return
     *     The tokentype
     */
    public String getTokentype() {
        return tokentype;
    }

    /**
     * 
     * @param accesstoken
     *     The accesstoken
     */
    public void setAccesstoken(String accesstoken) {
        this.accesstoken = accesstoken;
    }

    /**
     * 
     * @param tokentype
     *     The tokentype
     */
    public void setTokentype(String tokentype) {
        this.tokentype = tokentype;
    }

}
