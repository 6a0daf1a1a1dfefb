/*
 * Lets a user sign in, create an account with an optional profile picture, or request a password
 * mail, showing one of three forms at a time. Clicks collect field values, check them with
 * CommonValidation and, when valid, hand them to LoginController. The controller's answers come
 * back through updateLogin, updateCreateAccount and success, which hide the progress dialog.
 * Sign-in and account creation both end by starting MainActivity with CLEAR_TOP and finishing this
 * screen. Views and the controller are bound only on the online branch of initializedLayout, and
 * onClick relies on them being set.
 */
package com.fenvodor.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.fenvodor.R;
import com.fenvodor.controller.LoginController;
import com.fenvodor.model.LoginValues;
import com.fenvodor.model.RegisterValues;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.CommonValidation;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Sign-in, create-account (with an optional profile picture) and forgot-password screen. The
 * requests go through LoginController and come back through updateLogin, updateCreateAccount,
 * success or failure. A successful sign-in restarts MainActivity so the drawer shows the customer.
 */
public class AccountActivity extends BaseActivity {

    // Picture request
    public static final int PICK_IMAGE = 201;

    // UI Reference
    private ScrollView mMainLayout;
    private View mLoginLayout, mRegisterLayout, mForgotLayout;
    private EditText mLoginEmail, mLoginPassword;
    private EditText mFirstName, mLastName, mRegisterEmail, mMobileNumber, mRegisterPassword, mConfirmPassword;
    private EditText mForgotEmail;
    private ImageView mRegisterImage;

    // Picked profile picture, null for none
    private File mImageFile;

    // Controller Reference
    private LoginController mLoginController;
    /**
     * Created with the field rather than in initializedLayout, so it exists even while the screen
     * is offline.
     */
    private CommonValidation mCommonValidation = new CommonValidation();

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account);
        MyApplication.getDefaultTracker("Account Screen");
        initToolBar();
        initNetworkError();
        // This screen hides the logo, search and cart views from BaseActivity and shows a title
        // instead. initToolBar must run first so those views are already set.
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(AppConstants.getTextString(this, AppConstants.signInSignUpText));
        mMainLayout = (ScrollView) findViewById(R.id.main_layout);
        initializedLayout();
    }

    /**
     * Method: initializedLayout
     * Offline, shows the retry panel; online, binds the three forms.
     */
    private void initializedLayout() {
        if (!InternetCheck.isInternetOn(this)) {
            mMainLayout.setVisibility(View.GONE);
            mNetworkLayout.setVisibility(View.VISIBLE);
            // The retry button reruns this method, so the forms are only looked up once a
            // connection is seen. Until then mLoginLayout and the other view fields stay null.
            mNetworkTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initializedLayout();
                }
            });
        } else {
            mMainLayout.setVisibility(View.VISIBLE);
            mNetworkLayout.setVisibility(View.GONE);
            // A new controller is created each time the online branch runs.
            mLoginController = new LoginController(this);
            mLoginLayout = findViewById(R.id.login_layout);
            mRegisterLayout = findViewById(R.id.register_layout);
            mForgotLayout = findViewById(R.id.forgot_layout);
            mLoginEmail = (EditText) findViewById(R.id.login_email);
            mLoginPassword = (EditText) findViewById(R.id.login_password);
            mFirstName = (EditText) findViewById(R.id.register_first_name);
            mLastName = (EditText) findViewById(R.id.register_last_name);
            mRegisterEmail = (EditText) findViewById(R.id.register_email);
            mMobileNumber = (EditText) findViewById(R.id.register_mobile);
            mRegisterPassword = (EditText) findViewById(R.id.register_password);
            mConfirmPassword = (EditText) findViewById(R.id.register_confirm_password);
            mForgotEmail = (EditText) findViewById(R.id.forgot_email);
            mRegisterImage = (ImageView) findViewById(R.id.register_image);
            // All eight ids route to onClick with this activity as the listener. A new clickable
            // view needs its id added here and a case in onClick.
            int[] clickIds = {R.id.login_button, R.id.forgot_password_link, R.id.create_account_link,
                    R.id.register_image, R.id.register_button, R.id.sign_in_link, R.id.forgot_button,
                    R.id.forgot_back_link};
            for (int id : clickIds) {
                findViewById(id).setOnClickListener(this);
            }
        }
    }

    /**
     * Method: onClick
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_button:
                login();
                break;
            case R.id.register_button:
                register();
                break;
            case R.id.forgot_button:
                // Only emptiness is checked after trimming, so an email of just spaces counts as
                // empty. This path makes no format check.
                String email = mForgotEmail.getText().toString().trim();
                if (mCommonValidation.checkEmpty(email)) {
                    snackBar(AppConstants.getTextString(this, AppConstants.mailTextfieldEmptyAlertText));
                } else {
                    // The dialog is shown before the request so that success can hide it.
                    showProgDialiog();
                    mLoginController.forgotPassword(email);
                }
                break;
            case R.id.register_image:
                // The picker's answer comes back in onActivityResult under PICK_IMAGE.
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                startActivityForResult(pick, PICK_IMAGE);
                break;
            case R.id.create_account_link:
                showForm(mRegisterLayout);
                break;
            case R.id.forgot_password_link:
                showForm(mForgotLayout);
                break;
            case R.id.sign_in_link:
            // Both links lead back to the sign-in form.
            case R.id.forgot_back_link:
                showForm(mLoginLayout);
                break;
        }
    }

    /**
     * Method: showForm
     * @param form the one of login, register and forgot-password forms to show
     */
    private void showForm(View form) {
        // The target form is compared by reference and exactly one form is shown. A view that is
        // none of the three hides all of them.
        mLoginLayout.setVisibility(form == mLoginLayout ? View.VISIBLE : View.GONE);
        mRegisterLayout.setVisibility(form == mRegisterLayout ? View.VISIBLE : View.GONE);
        mForgotLayout.setVisibility(form == mForgotLayout ? View.VISIBLE : View.GONE);
    }

    /**
     * Method: login
     */
    private void login() {
        LoginValues values = new LoginValues();
        values.setEmail(mLoginEmail.getText().toString().trim());
        // The email is trimmed but the password is not, so spaces inside or around a password are
        // kept.
        values.setPassword(mLoginPassword.getText().toString());
        // The stored fcm_token is sent as the androidId value.
        values.setAndroidId(SharedPreference.getInstance().getValue("fcm_token"));
        if (mCommonValidation.loginValidation(this, values)) {
            showProgDialiog();
            mLoginController.loginDetails(values);
        }
    }

    /**
     * Method: register
     * With a picked picture the account is created through the multipart call.
     */
    private void register() {
        RegisterValues values = new RegisterValues();
        values.setFirstName(mFirstName.getText().toString().trim());
        values.setLastName(mLastName.getText().toString().trim());
        values.setEmail(mRegisterEmail.getText().toString().trim());
        values.setMobileNum(mMobileNumber.getText().toString().trim());
        values.setPassword(mRegisterPassword.getText().toString());
        values.setAndroidId(SharedPreference.getInstance().getValue("fcm_token"));
        // The confirmation is passed separately because RegisterValues has no field for it.
        if (mCommonValidation.registerValidation(this, values, mConfirmPassword.getText().toString())) {
            // With a picked picture the multipart call is used; the progress dialog is shown only
            // on the plain path.
            if (mImageFile != null) {
                mLoginController.createAccountImage(values, "", mImageFile);
            } else {
                showProgDialiog();
                mLoginController.createAccount(values, "");
            }
        }
    }

    /**
     * Method: onActivityResult
     * Copies the picked picture to a file for the upload and shows it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a uri, leaves mImageFile unchanged.
        if (requestCode == PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // A failed copy returns null, which drops any earlier picture so that register uses
            // the plain call.
            mImageFile = copyPicture(this, data.getData(), mRegisterImage);
        }
    }

    /**
     * Method: copyPicture
     * Copies the picture at uri to a file and shows it in view.
     * @return the file holding the picture, or null if it cannot be read
     */
    public static File copyPicture(Activity activity, Uri uri, ImageView view) {
        // The file name in the cache directory is fixed, so each pick overwrites the previous
        // picture.
        File file = new File(activity.getCacheDir(), "profile_image");
        // try-with-resources closes both streams even on error. A null stream from the resolver
        // fails at read, lands in the catch and gives null.
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // The cache policies make Picasso reread the file, because the same path holds a new
        // picture after every pick. The preview is cropped to 200 by 200.
        Picasso.with(activity).load(file).memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE).resize(200, 200).centerCrop().into(view);
        return file;
    }

    /**
     * Method: updateCreateAccount
     */
    public void updateCreateAccount() {
        // Account creation finishes the same way as sign-in.
        updateLogin();
    }

    /**
     * Method: updateLogin
     * Restarts MainActivity, which reads the signed-in customer in onCreate.
     */
    public void updateLogin() {
        hideProgDialog();
        Intent intent = new Intent(this, MainActivity.class);
        // Without SINGLE_TOP, CLEAR_TOP finishes any existing MainActivity and all activities
        // above it, so MainActivity is created anew and reads the customer again.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Finishing this screen keeps it out of the back stack after sign-in.
        finish();
    }

    /**
     * Method: success
     * Forgot password mail sent.
     */
    public void success() {
        hideProgDialog();
        // After the mail is sent, the sign-in form returns. The message comes from a string
        // resource, not from a translated text key.
        showForm(mLoginLayout);
        snackBar(getString(R.string.account_forgot_password_sent));
    }
}
