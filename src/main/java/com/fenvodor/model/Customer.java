/*
 * Holds the signed-in customer's details as plain, unannotated fields, so Gson uses the field
 * names, m prefix included, as JSON keys. Renaming a field leaves that value null when older saved
 * JSON is read back.
 */
package com.fenvodor.model;

/**
 * The signed-in customer. It is saved to preferences as Gson JSON of this class, so the field
 * names are the JSON keys.
 */
public class Customer {

    /**
     * Every String starts null until its setter runs, and by default Gson writes no key for a null
     * value.
     */
    private String mCustomerId;
    private String mEmail;
    private String mFirstName;
    private String mLastName;
    private String mMobileNumber;
    private String mProfileImage;
    /**
     * mPushEnable has a setter but no getter here. It is still written to Gson JSON, where an
     * unset value is false.
     */
    private boolean mPushEnable;

    public String getmCustomerId() {
        return mCustomerId;
    }

    public String getmEmail() {
        return mEmail;
    }

    public String getmFirstName() {
        return mFirstName;
    }

    public String getmLastName() {
        return mLastName;
    }

    public String getmMobileNumber() {
        return mMobileNumber;
    }

    public String getmProfileImage() {
        return mProfileImage;
    }

    public void setmCustomerId(String mCustomerId) {
        this.mCustomerId = mCustomerId;
    }

    public void setmEmail(String mEmail) {
        this.mEmail = mEmail;
    }

    public void setmFirstName(String mFirstName) {
        this.mFirstName = mFirstName;
    }

    public void setmLastName(String mLastName) {
        this.mLastName = mLastName;
    }

    public void setmMobileNumber(String mMobileNumber) {
        this.mMobileNumber = mMobileNumber;
    }

    public void setmProfileImage(String mProfileImage) {
        this.mProfileImage = mProfileImage;
    }

    public void setmPushEnable(boolean mPushEnable) {
        this.mPushEnable = mPushEnable;
    }
}
