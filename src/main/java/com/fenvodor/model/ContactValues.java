package com.fenvodor.model;

/**
 * Contact us form values for validation and the contact us call.
 */
public class ContactValues {

    /**
     * contactComent.
     */
    String contactComent;

    /**
     * contactEmail.
     */
    String contactEmail;

    /**
     * contactName.
     */
    String contactName;

    /**
     * contactPhone.
     */
    String contactPhone;

    /**
     * Method to get the contactComent.
     *
     * @return String
     */
    public String getContactComent() {
        return contactComent;
    }

    /**
     * Method to get the contactEmail.
     *
     * @return String
     */
    public String getContactEmail() {
        return contactEmail;
    }

    /**
     * Method to get the contactName.
     *
     * @return String
     */
    public String getContactName() {
        return contactName;
    }

    /**
     * Method to get the contactPhone.
     *
     * @return String
     */
    public String getContactPhone() {
        return contactPhone;
    }

    /**
     * Method to set the contactComent.
     *
     * @param contactComent
     */
    public void setContactComent(String contactComent) {
        this.contactComent = contactComent;
    }

    /**
     * Method to set the contactEmail.
     *
     * @param contactEmail
     */
    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    /**
     * Method to set the contactName.
     *
     * @param contactName
     */
    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    /**
     * Method to set the contactPhone.
     *
     * @param contactPhone
     */
    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
