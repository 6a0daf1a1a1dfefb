/*
 * Collects a name, email, phone and message, and sends them as a ContactValues to
 * LoginController.contactUs once CommonValidation accepts them. The form is wired only when a
 * connection is found; otherwise the retry panel runs the same check again. The progress dialog
 * shown before sending is closed in contactUsSuccess, which also empties the fields. Failures go
 * to the base class's failure handling.
 */
package com.fenvodor.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.fenvodor.R;
import com.fenvodor.controller.LoginController;
import com.fenvodor.model.ContactValues;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.CommonValidation;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;

/**
 * The contact form, opened from the drawer's mail icon and the More tab. CommonValidation checks it,
 * then LoginController.contactUs sends it and answers contactUsSuccess or contactUsFailure.
 */
public class ContactUsActivity extends BaseActivity {

    // UI Reference
    private ScrollView mMainLayout;
    /**
     * Looked up only in the online branch of initializedLayout. The send button gets its listener
     * in the same branch, so onClick can't reach these fields while they are unset.
     */
    private EditText mName, mEmail, mPhone, mMessage;

    // Controller Reference
    private LoginController mLoginController;

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        MyApplication.getDefaultTracker("Contact Us Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(AppConstants.getTextString(this, AppConstants.contactUsText));
        mMainLayout = (ScrollView) findViewById(R.id.main_layout);
        // Runs last, after the toolbar, the network panel and the main layout are set up, because
        // both of its branches use them.
        initializedLayout();
    }

    /**
     * Method: initializedLayout
     * Offline, shows the retry panel; online, binds the form.
     */
    private void initializedLayout() {
        if (!InternetCheck.isInternetOn(this)) {
            mMainLayout.setVisibility(View.GONE);
            mNetworkLayout.setVisibility(View.VISIBLE);
            mNetworkTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initializedLayout();
                }
            });
        } else {
            mMainLayout.setVisibility(View.VISIBLE);
            mNetworkLayout.setVisibility(View.GONE);
            // A new controller is made on each online pass, including passes started from the
            // retry button.
            mLoginController = new LoginController(this);
            mName = (EditText) findViewById(R.id.contact_name);
            mEmail = (EditText) findViewById(R.id.contact_email);
            mPhone = (EditText) findViewById(R.id.contact_phone);
            mMessage = (EditText) findViewById(R.id.contact_message);
            findViewById(R.id.contact_send).setOnClickListener(this);
        }
    }

    /**
     * Method: onClick
     * @param v
     */
    @Override
    public void onClick(View v) {
        // Only the send button is handled here. On every tap the text is copied as typed, with no
        // trimming, into a fresh ContactValues.
        if (v.getId() == R.id.contact_send) {
            ContactValues values = new ContactValues();
            values.setContactName(mName.getText().toString());
            values.setContactEmail(mEmail.getText().toString());
            values.setContactPhone(mPhone.getText().toString());
            values.setContactComent(mMessage.getText().toString());
            // If validation fails, nothing is sent and no progress dialog is shown.
            if (new CommonValidation().contactUsValidation(this, values)) {
                showProgDialiog();
                mLoginController.contactUs(values);
            }
        }
    }

    /**
     * Method: contactUsSuccess
     * @param message
     */
    public void contactUsSuccess(String message) {
        hideProgDialog();
        // Clearing the fields after a successful send leaves the form ready for a new message,
        // before the server's message appears in a snackbar.
        mName.setText("");
        mEmail.setText("");
        mPhone.setText("");
        mMessage.setText("");
        snackBar(message);
    }

    /**
     * Method: contactUsFailure
     * @param message
     */
    public void contactUsFailure(String message) {
        failure(message);
    }
}
