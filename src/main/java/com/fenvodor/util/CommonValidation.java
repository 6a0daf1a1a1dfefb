/*
 * Checks what the user typed on the login, register, address, change-password, contact and
 * edit-profile screens. Each screen method runs an if-else chain in which the first failing test
 * picks a localized message through AppConstants.getTextString, stores it in msg and sets status
 * to false, so later tests are skipped. The helpers checkEmpty, checkRegExp and the length checks
 * do the work for each field. On failure most methods cast the given Context to that screen's
 * activity and show msg in its snackBar, so callers must pass that activity; passwordValidation
 * does this only when the context is a ChangePasswordActivity.
 */
package com.fenvodor.util;

import android.content.Context;

import com.fenvodor.model.AddressValues;
import com.fenvodor.model.ContactValues;
import com.fenvodor.model.Customer;
import com.fenvodor.model.LoginValues;
import com.fenvodor.model.RegisterValues;
import com.fenvodor.view.AccountActivity;
import com.fenvodor.view.AddNewAddress;
import com.fenvodor.view.ChangePasswordActivity;
import com.fenvodor.view.ContactUsActivity;
import com.fenvodor.view.EditProfileActivity;

/**
 * Every screen method assigns status on each path before it reads it, so a value left by an
 * earlier call never decides a later result.
 */
public class CommonValidation {

    /**************************************************************
     *                     VARIABLE DECLARATION               *
     **************************************************************/
    boolean status = true;
    String EMAIL_REGEX = "^([A-Za-z0-9_%+-])+(.)*([A-Za-z0-9_%+-])*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$";

    /**
     * Four to 25 characters from letters, dots, underscores, hyphens and whitespace: Anna passes,
     * Ann fails on length, and O'Neil fails on the apostrophe.
     */
    String NAME_PATTERN = "^[a-zA-Z\\.\\_\\-\\s]{4,25}$";
    /**
     * One or more ASCII letters and nothing else, so digits or spaces fail.
     */
    public String NICK_NAME_pat = "^[A-Za-z]+$";
    /**
     * Six to ten ASCII letters or digits; the trailing + makes the quantifier possessive, which
     * changes nothing about what matches here.
     */
    String PASSWORD_PATTERN = "^[A-Za-z0-9]{6,10}+$";
    /**
     * Exactly ten characters drawn from digits, hyphens and whitespace, so 98765 43210 (11
     * characters) fails.
     */
    String PHONE_PATTERN = "^[0-9\\-\\s]{10}+$";
    /**
     * Exactly six characters from digits, hyphens and whitespace, so 123456 passes and 12345
     * fails.
     */
    String ZIP_PATTERN = "^[0-9\\-\\s]{6}+$";
    /**
     * One or more letters, digits, plus signs, dots, hyphens, whitespace, commas, underscores or
     * hashes; for example 12, Main St. #4 passes.
     */
    String street_pat = "^[0-9a-zA-Z+\\.\\-\\s\\,\\_\\#]+$";
    /**
     * \p{L} accepts letters of any script, so accented city names pass, along with spaces, dots,
     * apostrophes, hyphens and plus signs; digits fail.
     */
    String city_pat = "^[\\p{L} .'\\-+]+$";
    /**
     * Letters, commas, spaces and dots only, with at least one character.
     */
    public String SUMMARY_PATTERN = "^[A-Za-z, .]+$";
    /**
     * Same character set as SUMMARY_PATTERN.
     */
    public String REVIEW_PATTERN = "^[A-Za-z, .]+$";

    /**
     * Holds the message of the last failed check; it is read only when status is false.
     */
    String msg = "";

    /** common method for validation**/
    public boolean checkEmpty(String val) {
        // Trimming first makes whitespace-only input count as empty, so three spaces return true;
        // a null val throws NullPointerException here.
        String value = val.trim();

        if (value.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean checkRegExp(String val, String pattern) {
        // String.matches succeeds only if the whole string fits the pattern, not just a part of
        // it.
        return (val.matches(pattern)) ? true : false;
    }


    /** City Validation **/
    public boolean checkStreetCity(String street) {
        // Counts untrimmed characters, so a single space passes.
        return (street.length() >= 1) ? true : false;
    }


    /** Password Validation **/
    public boolean checkPassword(String pass) {
        // Counts every character, spaces included; callers test checkEmpty first, and that is what
        // rejects blank input.
        return (pass.length() >= 6) ? true : false;
    }

    /** Confirm Password Validation **/

    public boolean matchPassword(String pass, String con_pass) {
        // Exact, case-sensitive comparison; a null pass throws NullPointerException, while a null
        // con_pass just returns false.
        return (pass.equals(con_pass)) ? true : false;
    }

    /** Phone number Validation **/
    public boolean phoneNumber(String phoneNumber) {
        // Only the length is tested, not the characters: abcdefghij passes and 98765-432 (9
        // characters) fails.
        return (phoneNumber.length() >= 10) ? true : false;
    }

    /**
     * Same rule as checkPassword: at least 6 untrimmed characters.
     */
    public boolean passwordField(String password) {

        return (password.length() >= 6) ? true : false;
    }


    /**************************************************************
     *                     Login validation               *
     **************************************************************/

    public boolean loginValidation(Context context, LoginValues loginValues) {

        //validation for login screen
        if (checkEmpty(loginValues.getEmail())) {

            //email field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.mailTextfieldEmptyAlertText);
            // Email emptiness is tested first, so with both fields blank the user sees only the
            // email message.
            status = false;
        } else if (checkEmpty(loginValues.getPassword())) {

            //password is mandatory
            msg = AppConstants.getTextString(context,AppConstants.pwdMandatoryText);
            status = false;
        } else if (!checkPassword(loginValues.getPassword())) {

            //password minimum lenght is 6
            msg = AppConstants.getTextString(context,AppConstants.pwdInvalidText);
            // Reached only with a non-blank password, so abc12 (5 characters) fails here.
            status = false;
        } else {

            status = true;
        }

        // Only a failure touches the UI: the context is cast to AccountActivity, so any other
        // context throws ClassCastException when validation fails, while success returns true
        // without using the context.
        if (status) {
            status = true;
        } else {
            ((AccountActivity) context).snackBar(msg);
            status = false;
        }

        return status;
    }



    /**************************************************************
     *                Register activty              *
     **************************************************************/

    public boolean registerValidation(Context context, RegisterValues registerValues, String conform) {
        //screen validation for Register Screen
        if (checkEmpty(registerValues.getFirstName()) && checkEmpty(registerValues.getLastName())
                && checkEmpty(registerValues.getEmail()) && checkEmpty(registerValues.getPassword())) {

            //all fields are mandatory
            msg = AppConstants.getTextString(context,AppConstants.allFieldMandatoryText);
            // The generic message appears only when first name, last name, email and password are
            // all blank; the mobile number is not part of this test, and any other mix falls
            // through to the checks for each field below.
            status = false;
        } else if (checkEmpty(registerValues.getFirstName())) {

            //first name field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.firstNameTextfieldEmptyAlertText);
            status = false;
        } else if (checkEmpty(registerValues.getLastName())) {

            //last name field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.lastNameTextfieldEmptyAlertText);
            status = false;
        } else if (checkEmpty(registerValues.getEmail())) {

            // email field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.mailTextfieldEmptyAlertText);
            status = false;
        } else if (checkEmpty(registerValues.getPassword())) {

            // password field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.pwdMandatoryText);
            status = false;
        } else if (!passwordField(registerValues.getPassword())) {

            // minimum lenght for password 6
            msg = AppConstants.getTextString(context,AppConstants.pwdInvalidText);
            status = false;
        } else if (!passwordField(conform)) {

            // minimum length for con password for 6
            msg = AppConstants.getTextString(context,AppConstants.pwdInvalidText);
            // The confirm length is checked before names, email and phone, so password abc123 with
            // confirm abc12 reports pwdInvalidText here, not the mismatch message.
            status = false;
        } else if (!checkRegExp(registerValues.getFirstName(), NAME_PATTERN)) {

            // Enter valid First Name
            msg = AppConstants.getTextString(context,AppConstants.invalidFirstNameText);
            // Format checks on names and email run only after every empty and length check above
            // has passed, so the user sees blanks reported first.
            status = false;
        } else if (!checkRegExp(registerValues.getLastName(), NAME_PATTERN)) {

            // Enter valid last name
            msg = AppConstants.getTextString(context,AppConstants.invalidLastNameText);
            status = false;
        } else if (!checkRegExp(registerValues.getEmail(), EMAIL_REGEX)) {

            // Enter valid email
            msg = AppConstants.getTextString(context,AppConstants.invalidEmailText);
            status = false;
        } else if (checkEmpty(registerValues.getMobileNum())) {

            // The mobile number is checked after the email format, and only for emptiness and a
            // minimum of 10 characters, not against PHONE_PATTERN.
            msg = AppConstants.getTextString(context,AppConstants.mobileNumberTextfieldEmptyAlertText);
            status = false;
        } else if (!phoneNumber(registerValues.getMobileNum())) {

            // MObile number should be minimum 10 digit
            msg = AppConstants.getTextString(context,AppConstants.invalidTelephoneText);
            status = false;
        } else if (!checkPassword(registerValues.getPassword())) {

            // password minimum lenght is 6
            msg = AppConstants.getTextString(context,AppConstants.pwdInvalidText);
            status = false;
        } else if (!matchPassword(registerValues.getPassword(), conform)) {

            // password & con password is not same
            msg = AppConstants.getTextString(context,AppConstants.passwordMismatchAlertText);
            // Only input that passed every earlier rule reaches the mismatch test.
            status = false;
        } else {
            status = true;
        }

        // As in loginValidation, the context must be the AccountActivity when validation fails.
        if (status) {
            status = true;
        } else {
            ((AccountActivity) context).snackBar(msg);
            status = false;
        }

        return status;
    }

    /**************************************************************
     *                Add address activity              *
     **************************************************************/
    public boolean addressValidation(Context context, AddressValues addressValues, boolean checkBox) {

        //screen validation for adding address
        if (checkEmpty(addressValues.getFname()) && checkEmpty(addressValues.getLname())
                && checkEmpty(addressValues.getPhone()) && checkEmpty(addressValues.getStreet())
                && checkEmpty(addressValues.getCity()) && checkEmpty(addressValues.getZipcode())
                && addressValues.getCountry().equalsIgnoreCase(AppConstants.selectCountry)
                && addressValues.getState().equalsIgnoreCase(AppConstants.selectState)) {

            // The generic message appears only when all six text fields are blank and both country
            // and state still equal their placeholder text, compared ignoring case; email is not
            // part of this combined test.
            msg = AppConstants.getTextString(context,AppConstants.allFieldMandatoryText);
            status = false;
        } else if (checkEmpty(addressValues.getFname())) {
            //first name
            msg = AppConstants.getTextString(context,AppConstants.firstNameTextfieldEmptyAlertText);
            status = false;
        } else if (checkEmpty(addressValues.getLname())) {

            //last name
            msg = AppConstants.getTextString(context,AppConstants.lastNameTextfieldEmptyAlertText);
            status = false;
        } else if (checkEmpty(addressValues.getEmail())) {

            // Email must be present here, but this method does not test it against EMAIL_REGEX.
            msg = AppConstants.getTextString(context,AppConstants.mailTextfieldEmptyAlertText);
            status = false;
        } else if (checkEmpty(addressValues.getPhone())) {
            msg = AppConstants.getTextString(context,AppConstants.mobileNumberTextfieldEmptyAlertText);
            status = false;
        } else if (checkEmpty(addressValues.getStreet())) {

            msg = AppConstants.getTextString(context,AppConstants.streetMandatoryText);
            status = false;
        } else if (checkEmpty(addressValues.getCity())) {

            msg = AppConstants.getTextString(context,AppConstants.cityMandatoryText);
            status = false;
        } else if (checkEmpty(addressValues.getZipcode())) {

            msg = AppConstants.getTextString(context,AppConstants.zipcodeMandatoryText);
            status = false;
        } else if (addressValues.getCountry().equalsIgnoreCase(AppConstants.selectCountry)) {

            // The country placeholder is tested together with the empty checks, before any format
            // check, while the state placeholder is tested last.
            msg = AppConstants.getTextString(context,AppConstants.selectCountryText);
            status = false;
        } else if (!checkRegExp(addressValues.getFname(), NAME_PATTERN)) {

            msg = AppConstants.getTextString(context,AppConstants.invalidFirstNameText);
            status = false;
        } else if (!checkRegExp(addressValues.getLname(), NAME_PATTERN)) {

            msg = AppConstants.getTextString(context,AppConstants.invalidLastNameText);
            status = false;
        } else if (!phoneNumber(addressValues.getPhone())) {

            // The phone is judged by length only: at least 10 characters.
            msg = AppConstants.getTextString(context,AppConstants.invalidTelephoneText);
            status = false;
        } else if (!checkRegExp(addressValues.getStreet(), street_pat)) {

            msg = AppConstants.getTextString(context,AppConstants.streetValidText);
            status = false;
        } else if (!checkRegExp(addressValues.getCity(), city_pat)) {

            msg = AppConstants.getTextString(context,AppConstants.cityValidText);
            status = false;
        } else if (addressValues.getState().equalsIgnoreCase(AppConstants.selectState)) {

            // The state is still the placeholder of a country whose states are listed.
            msg = AppConstants.getTextString(context,AppConstants.allFieldMandatoryText);
            status = false;
        } else {
            status = true;
        }

        // A failure shows the message through AddNewAddress, so the context must be that activity.
        if (status) {
            status = true;
        } else {
            ((AddNewAddress) context).snackBar(msg);
            status = false;
        }
        return status;
    }


    /**************************************************************
     *                change password activity              *
     **************************************************************/


    public boolean passwordValidation(Context context, String old_pass, String new_pass, String con_pass) {

        //validation for changePassword screen
        if (checkEmpty(old_pass) && checkEmpty(new_pass) && checkEmpty(con_pass)) {

            //all fields are mandatory
            msg = AppConstants.getTextString(context,AppConstants.allFieldMandatoryText);;
            // The generic message appears only when all three passwords are blank.
            status = false;
        } else if (checkEmpty(old_pass)) {

            //old password field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.oldPasswordEmptyAlertText);;
            status = false;
        } else if (checkEmpty(new_pass)) {

            //new password field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.newPasswordEmptyAlertText);;
            status = false;
        } else if (!passwordField(new_pass)) {

            //new password minimum lenght is 6
            msg = AppConstants.getTextString(context,AppConstants.pwdInvalidText);;
            // The new password's length is checked before the confirm field is tested for
            // emptiness, so new abc with a blank confirm reports pwdInvalidText.
            status = false;
        } else if (checkEmpty(con_pass)) {

            //con password field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.confirmPasswordEmptyAlertText);;
            status = false;
        } else if (!passwordField(con_pass)) {

            //confirm password minimum length is 6
            msg = AppConstants.getTextString(context,AppConstants.pwdInvalidText);;
            status = false;
        } else if (!checkPassword(old_pass)) {

            //minimun length of old password is 6
            msg = AppConstants.getTextString(context,AppConstants.pwdInvalidText);;
            // The old password's length is checked only after both new fields pass; old 12345 with
            // new and confirm abcdef fails here with pwdInvalidText.
            status = false;
        } else if (!matchPassword(new_pass, con_pass)) {

            //new password and con password is not same
            msg = AppConstants.getTextString(context,AppConstants.passwordMismatchAlertText);;
            // Case-sensitive comparison of the new and confirm values through matchPassword.
            status = false;
        } else {
            status = true;
        }

        if (status) {
            status = true;
        } else {
            // This method tests the context type, so a caller from another screen gets false with
            // no snackbar and no ClassCastException.
            if (context instanceof ChangePasswordActivity)
                ((ChangePasswordActivity) context).snackBar(msg);
            status = false;
        }

        return status;
    }

    /**************************************************************
     *                contact us activity               *
     **************************************************************/

    public boolean contactUsValidation(Context context, ContactValues contactValues) {

        //validation for contactUS screen
        if (checkEmpty(contactValues.getContactName()) && checkEmpty(contactValues.getContactEmail())
                && checkEmpty(contactValues.getContactComent())) {

            //all fields are mandatory
            msg = AppConstants.getTextString(context,AppConstants.allFieldMandatoryText);
            // The generic message appears only when name, email and comment are all blank; the
            // phone is not in this combined test.
            status = false;
        } else if (checkEmpty(contactValues.getContactName())) {

            //name field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.nameMandatoryText);
            status = false;
        } else if (checkEmpty(contactValues.getContactEmail())) {

            //email field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.mailTextfieldEmptyAlertText);
            status = false;
        } else if (checkEmpty(contactValues.getContactPhone())) {

            //phone number field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.mobileNumberTextfieldEmptyAlertText);
            // The phone is checked for presence and a 10-character minimum before the comment, so
            // a short phone is reported even when the comment is blank.
            status = false;
        } else if (!phoneNumber(contactValues.getContactPhone())) {

            //minimum length of phone number is 10
            msg = AppConstants.getTextString(context,AppConstants.invalidTelephoneText);
            status = false;
        } else if (checkEmpty(contactValues.getContactComent())) {

            //comment field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.commentMandatoryText);
            status = false;
        } else if (!checkRegExp(contactValues.getContactName(), NAME_PATTERN)) {

            //validation for NAME
            msg = AppConstants.getTextString(context,AppConstants.nameValidText);
            // Format checks on name and email run last, after every empty check has passed.
            status = false;
        } else if (!checkRegExp(contactValues.getContactEmail(), EMAIL_REGEX)) {

            //validation for email
            msg = AppConstants.getTextString(context,AppConstants.invalidEmailText);
            status = false;
        } else {
            status = true;
        }

        // A failure casts the context to ContactUsActivity.
        if (status) {
            status = true;
        } else {
            ((ContactUsActivity) context).snackBar(msg);
            status = false;
        }

        return status;
    }


    /**************************************************************
     *                edit profile activity               *
     **************************************************************/

    public boolean editProfileValidation(Context context, Customer customer) {

        //validation for editProfile screen
        if (checkEmpty(customer.getmFirstName()) && checkEmpty(customer.getmLastName())
                && checkEmpty(customer.getmEmail()) && checkEmpty(customer.getmMobileNumber())) {

            //all fields are mandatory
            msg = AppConstants.getTextString(context,AppConstants.allFieldMandatoryText);
            // The generic message appears only when first name, last name, email and mobile number
            // are all blank.
            status = false;
        } else if (checkEmpty(customer.getmFirstName())) {

            //first name field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.firstNameTextfieldEmptyAlertText);
            status = false;
        } else if (checkEmpty(customer.getmLastName())) {

            //last field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.lastNameTextfieldEmptyAlertText);
            status = false;
        }  else if (checkEmpty(customer.getmEmail())) {

            //email  field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.mailTextfieldEmptyAlertText);
            status = false;
        } else if (checkEmpty(customer.getmMobileNumber())) {

            //mobile number field cant left as empty
            msg = AppConstants.getTextString(context,AppConstants.mobileNumberTextfieldEmptyAlertText);
            status = false;
        }
         else if (!checkRegExp(customer.getmFirstName(), NAME_PATTERN)) {

            //first name validation
            msg = AppConstants.getTextString(context,AppConstants.invalidFirstNameText);
            status = false;
        } else if (!checkRegExp(customer.getmLastName(), NAME_PATTERN)) {

            //last name validation
            msg = AppConstants.getTextString(context,AppConstants.invalidLastNameText);
            status = false;
        }
        else if (!checkRegExp(customer.getmEmail(), EMAIL_REGEX)) {

            //email validation
            msg = AppConstants.getTextString(context,AppConstants.invalidEmailText);
            status = false;
        }
        else if (!phoneNumber(customer.getmMobileNumber())) {

            //mobile number validation
            msg = AppConstants.getTextString(context,AppConstants.invalidTelephoneText);
            // The mobile number is judged only by length (10 or more characters), after the name
            // and email formats pass.
            status = false;
        } else {
            status = true;
        }

        // A failure casts the context to EditProfileActivity.
        if (status) {
            status = true;
        } else {
            ((EditProfileActivity) context).snackBar(msg);
            status = false;
        }

        return status;
    }

}
