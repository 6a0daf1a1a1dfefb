package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LicenseResult {
    /**
     * Starts as an empty list, so a response without this key leaves it empty. An explicit JSON
     * null still replaces it with null.
     */
    @SerializedName("currency")
    @Expose
    private List<Currency> currency = new ArrayList<Currency>();
    @SerializedName("currency_symbol")
    @Expose
    private String currencySymbol;
    @SerializedName("default_currency")
    @Expose
    private String defaultCurrency;
    @SerializedName("default_lang")
    @Expose
    private String defaultLang;
    @SerializedName("egrsecuritykey")
    @Expose
    private String egrsecuritykey;
    @SerializedName("errormsg")
    @Expose
    private String errormsg;
    @SerializedName("languages")
    @Expose
    private List<Language> languages = new ArrayList<Language>();
    @SerializedName("message")
    @Expose
    private String message;
    /**
     * Boolean wrapper that stays null when the key is absent, so unboxing it directly in a
     * condition throws NullPointerException.
     */
    @SerializedName("status")
    @Expose
    private Boolean status;
    @SerializedName("theme_color")
    @Expose
    private String themeColor;

    /**
     * @return The currency
     */
    public List<Currency> getCurrency() {
        return currency;
    }

    /**
     * @return The currencySymbol
     */
    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * @return The defaultCurrency
     */
    public String getDefaultCurrency() {
        return defaultCurrency;
    }

    /**
     * @return The defaultLang
     */
    public String getDefaultLang() {
        return defaultLang;
    }

    /**
     * @return The egrsecuritykey
     */
    public String getEgrsecuritykey() {
        return egrsecuritykey;
    }

    /**
     * @return The errormsg
     */
    public String getErrormsg() {
        return errormsg;
    }

    /**
     * @return The languages
     */
    public List<Language> getLanguages() {
        return languages;
    }

    /**
     * @return The message
     */
    public String getMessage() {
        return message;
    }

    /**
     * @return The status
     */
    public Boolean getStatus() {
        return status;
    }

    /**
     * @return The themeColor
     */
    public String getThemeColor() {
        return themeColor;
    }

    /**
     * @param currency The currency
     */
    public void setCurrency(List<Currency> currency) {
        // Stores the caller's list itself, not a copy, so later changes to that list show through
        // getCurrency.
        this.currency = currency;
    }

    /**
     * @param currencySymbol The currency_symbol
     */
    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    /**
     * @param defaultCurrency The default_currency
     */
    public void setDefaultCurrency(String defaultCurrency) {
        this.defaultCurrency = defaultCurrency;
    }

    /**
     * @param defaultLang The default_lang
     */
    public void setDefaultLang(String defaultLang) {
        this.defaultLang = defaultLang;
    }

    /**
     * @param egrsecuritykey The egrsecuritykey
     */
    public void setEgrsecuritykey(String egrsecuritykey) {
        this.egrsecuritykey = egrsecuritykey;
    }

    /**
     * @param errormsg The errormsg
     */
    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    /**
     * @param languages The languages
     */
    public void setLanguages(List<Language> languages) {
        this.languages = languages;
    }

    /**
     * @param message The message
     */
    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * @param status The status
     */
    public void setStatus(Boolean status) {
        this.status = status;
    }

    /**
     * @param themeColor The theme_color
     */
    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

}
