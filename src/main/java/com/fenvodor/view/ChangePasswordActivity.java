/*
 * Lets the customer change their password. When online, initializedLayout creates the
 * LoginController and binds the three fields and the submit button. A submit that passes
 * CommonValidation sends only the old and new values. The controller's answer arrives in
 * changePasswordSuccess, which clears the form, or in changePasswordFailure.
 */
package com.fenvodor.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;

import com.fenvodor.R;
import com.fenvodor.controller.LoginController;
import com.fenvodor.util.CommonValidation;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;

/**
 * Changes the signed-in customer's password through LoginController.changePassword, which answers
 * changePasswordSuccess or changePasswordFailure.
 */
public class ChangePasswordActivity extends BaseActivity {

    // UI Reference
    private ScrollView mMainLayout;
    private EditText mOldPassword, mNewPassword, mConfirmPassword;

    // Controller Reference
    private LoginController mLoginController;

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        MyApplication.getDefaultTracker("Change Password Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.account_change_password));
        mMainLayout = (ScrollView) findViewById(R.id.main_layout);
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
            // Each retry tap repeats the check, so the form is bound only once a connection is
            // found.
            mNetworkTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initializedLayout();
                }
            });
        } else {
            mMainLayout.setVisibility(View.VISIBLE);
            mNetworkLayout.setVisibility(View.GONE);
            // Created here rather than in onCreate, so it exists exactly when the submit listener
            // is attached below.
            mLoginController = new LoginController(this);
            mOldPassword = (EditText) findViewById(R.id.old_password);
            mNewPassword = (EditText) findViewById(R.id.new_password);
            mConfirmPassword = (EditText) findViewById(R.id.confirm_password);
            findViewById(R.id.change_password_submit).setOnClickListener(this);
        }
    }

    /**
     * Method: onClick
     * @param v
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.change_password_submit) {
            String oldPassword = mOldPassword.getText().toString();
            String newPassword = mNewPassword.getText().toString();
            // The confirmation text is checked only here by passwordValidation and is never sent;
            // the request goes out only when validation returns true.
            if (new CommonValidation().passwordValidation(this, oldPassword, newPassword, mConfirmPassword.getText().toString())) {
                // The dialog stays until one of the two answer methods runs.
                showProgDialiog();
                mLoginController.changePassword(oldPassword, newPassword);
            }
        }
    }

    /**
     * Method: changePasswordSuccess
     * @param message
     */
    public void changePasswordSuccess(String message) {
        hideProgDialog();
        // Clears all three fields so the old password is not left on screen after it has changed.
        mOldPassword.setText("");
        mNewPassword.setText("");
        mConfirmPassword.setText("");
        snackBar(message);
    }

    /**
     * Method: changePasswordFailure
     * @param message
     */
    public void changePasswordFailure(String message) {
        // The shared failure handler shows the message, and the fields keep their text so the
        // customer can correct them.
        failure(message);
    }
}
