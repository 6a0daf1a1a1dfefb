package com.fenvodor.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one saved address. The ids (id_address, id_country, id_state) are Strings, so
 * compare them with equals rather than == and parse them before numeric use.
 */
public class MyAdditionalAddressResult {

    @SerializedName("alias")
    @Expose
    private String alias;
    @SerializedName("city")
    @Expose
    private String city;
    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("firstname")
    @Expose
    private String firstname;
    @SerializedName("id_address")
    @Expose
    private String idAddress;
    @SerializedName("id_country")
    @Expose
    private String idCountry;
    @SerializedName("id_state")
    @Expose
    private String idState;
    /**
     * Boolean wrapper that is null when the key is absent, so Boolean.TRUE.equals(...) avoids the
     * NullPointerException that unboxing would throw.
     */
    @SerializedName("is_default_address")
    @Expose
    private Boolean isDefaultAddress;
    @SerializedName("lastname")
    @Expose
    private String lastname;
    @SerializedName("postcode")
    @Expose
    private String postcode;
    /**
     * Typed Object, so Gson fills it with whatever JSON type arrives: a String, a Double for any
     * number, a Boolean, a LinkedTreeMap for an object, an ArrayList for an array, or null. Check
     * the runtime type before casting.
     */
    @SerializedName("region")
    @Expose
    private Object region;
    @SerializedName("street")
    @Expose
    private String street;
    @SerializedName("telephone")
    @Expose
    private String telephone;

    /**
     * @return The alias
     */
    public String getAlias() {
        return alias;
    }

    /**
     * @return The city
     */
    public String getCity() {
        return city;
    }

    /**
     * @return The country
     */
    public String getCountry() {
        return country;
    }

    /**
     * @return The firstname
     */
    public String getFirstname() {
        return firstname;
    }

    /**
     * @return The idAddress
     */
    public String getIdAddress() {
        return idAddress;
    }

    /**
     * @return The idCountry
     */
    public String getIdCountry() {
        return idCountry;
    }

    /**
     * @return The idState
     */
    public String getIdState() {
        return idState;
    }

    /**
     * @return The isDefaultAddress
     */
    public Boolean getIsDefaultAddress() {
        return isDefaultAddress;
    }

    /**
     * @return The lastname
     */
    public String getLastname() {
        return lastname;
    }

    /**
     * @return The postcode
     */
    public String getPostcode() {
        return postcode;
    }

    /**
     * @return The region
     */
    public Object getRegion() {
        return region;
    }

    /**
     * @return The street
     */
    public String getStreet() {
        return street;
    }

    /**
     * @return The telephone
     */
    public String getTelephone() {
        return telephone;
    }

    /**
     * @param alias The alias
     */
    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * @param city The city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @param country The country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * @param firstname The firstname
     */
    public void setFirstname(String firstname) {
        this.firstname = firstname;
    }

    /**
     * @param idAddress The id_address
     */
    public void setIdAddress(String idAddress) {
        this.idAddress = idAddress;
    }

    /**
     * @param idCountry The id_country
     */
    public void setIdCountry(String idCountry) {
        this.idCountry = idCountry;
    }

    /**
     * @param idState The id_state
     */
    public void setIdState(String idState) {
        this.idState = idState;
    }

    /**
     * @param isDefaultAddress The is_default_address
     */
    public void setIsDefaultAddress(Boolean isDefaultAddress) {
        this.isDefaultAddress = isDefaultAddress;
    }

    /**
     * @param lastname The lastname
     */
    public void setLastname(String lastname) {
        this.lastname = lastname;
    }

    /**
     * @param postcode The postcode
     */
    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    /**
     * @param region The region
     */
    public void setRegion(Object region) {
        // Accepts any type, and getRegion returns exactly what is stored here without conversion.
        this.region = region;
    }

    /**
     * @param street The street
     */
    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * @param telephone The telephone
     */
    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

}
