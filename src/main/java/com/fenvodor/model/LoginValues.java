package com.fenvodor.model;

/**
 * Model class
 */
public class LoginValues {

    /**
     * androidId.
     */
    String androidId;

    /**
     * cartId.
     */
    String cartId;

    /**
     * email.
     */
    String email;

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
        // These fields carry no Gson annotations. Default Gson uses the Java field names as keys,
        // and a Gson built to keep only @Expose fields drops all of them.
        return androidId;
    }

    /**
     * Method to get the cartId.
     *
     * @return String
     */
    public String getCartId() {
        return cartId;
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
     * Method to set the cartId.
     *
     * @param cartId
     */
    public void setCartId(String cartId) {
        this.cartId = cartId;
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
     * Method to set the password.
     *
     * @param password
     */
    public void setPassword(String password) {
        // The fields are package-private, so classes in this package can set them without going
        // through these setters.
        this.password = password;
    }
}
