package com.fenvodor.model;

/**
 * Address form values for validation and the add or edit address call.
 */
public class AddressValues {

    /**
     * city.
     */
    String city;

    /**
     * country.
     */
    String country;

    /**
     * email.
     */
    String email;

    /**
     * fname.
     */
    String fname;

    /**
     * lname.
     */
    String lname;

    /**
     * phone.
     */
    String phone;

    /**
     * state.
     */
    String state;

    /**
     * state_id.
     */
    String state_id;

    /**
     * street.
     */
    String street;

    /**
     * zipcode.
     */
    String zipcode;

    /**
     * Method to get the city.
     *
     * @return String
     */
    public String getCity() {
        return city;
    }

    /**
     * Method to get the country.
     *
     * @return String
     */
    public String getCountry() {
        return country;
    }

    /**
     * Method to get the email.
     *
     * @return String
     */
    public String getEmail() {
        return email;
    }

    /**
     * Method to get the fname.
     *
     * @return String
     */
    public String getFname() {
        return fname;
    }

    /**
     * Method to get the lname.
     *
     * @return String
     */
    public String getLname() {
        return lname;
    }

    /**
     * Method to get the phone.
     *
     * @return String
     */
    public String getPhone() {
        return phone;
    }

    /**
     * Method to get the state.
     *
     * @return String
     */
    public String getState() {
        return state;
    }

    /**
     * Method to get the state_id.
     *
     * @return String
     */
    public String getState_id() {
        return state_id;
    }

    /**
     * Method to get the street.
     *
     * @return String
     */
    public String getStreet() {
        return street;
    }

    /**
     * Method to get the zipcode.
     *
     * @return String
     */
    public String getZipcode() {
        return zipcode;
    }

    /**
     * Method to set the city.
     *
     * @param city
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Method to set the country.
     *
     * @param country
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * Method to set the email.
     *
     * @param email
     */
    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Method to set the fname.
     *
     * @param fname
     */
    public void setFname(String fname) {
        this.fname = fname;
    }

    /**
     * Method to set the lname.
     *
     * @param lname
     */
    public void setLname(String lname) {
        this.lname = lname;
    }

    /**
     * Method to set the phone.
     *
     * @param phone
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Method to set the state.
     *
     * @param state
     */
    public void setState(String state) {
        this.state = state;
    }

    /**
     * Method to set the state_id.
     *
     * @param state_id
     */
    public void setState_id(String state_id) {
        this.state_id = state_id;
    }

    /**
     * Method to set the street.
     *
     * @param street
     */
    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * Method to set the zipcode.
     *
     * @param zipcode
     */
    public void setZipcode(String zipcode) {
        this.zipcode = zipcode;
    }
}
