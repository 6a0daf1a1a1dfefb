package com.fenvodor.model;

/**
 * Registration form values for validation and the create account call.
 */
public class RegisterValues {

    /**
     * androidId.
     */
    String androidId;

    /**
     * email.
     */
    String email;

    /**
     * firstName.
     */
    String firstName;

    /**
     * lastName.
     */
    String lastName;

    /**
     * mobileNum.
     */
    String mobileNum;

    /**
     * password.
     */
    String password;

    /**
     * Method to get the androidId.
     *
     * @return String
     */
    public String getAndroidId() {
        return androidId;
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
     * Method to get the firstName.
     *
     * @return String
     */
    public String getFirstName() {
        return firstName;
    }

    /**
     * Method to get the lastName.
     *
     * @return String
     */
    public String getLastName() {
        return lastName;
    }

    /**
     * Method to get the mobileNum.
     *
     * @return String
     */
    public String getMobileNum() {
        return mobileNum;
    }

    /**
     * Method to get the password.
     *
     * @return String
     */
    public String getPassword() {
        return password;
    }

    /**
     * Method to set the androidId.
     *
     * @param androidId
     */
    public void setAndroidId(String androidId) {
        this.androidId = androidId;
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
     * Method to set the firstName.
     *
     * @param firstName
     */
    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    /**
     * Method to set the lastName.
     *
     * @param lastName
     */
    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Method to set the mobileNum.
     *
     * @param mobileNum
     */
    public void setMobileNum(String mobileNum) {
        this.mobileNum = mobileNum;
    }

    /**
     * Method to set the password.
     *
     * @param password
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
