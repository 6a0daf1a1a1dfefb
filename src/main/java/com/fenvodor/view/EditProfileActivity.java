/*
 * Lets the signed-in customer change first and last name, email, mobile number and profile
 * picture. When online, the form is filled from the customer JSON stored in SharedPreference. A
 * save builds a new Customer with the stored id plus the trimmed field values, and after
 * CommonValidation passes it hands that Customer and any picked picture file to
 * LoginController.updateProfile. A picked picture stays in mImageFile until a successful update
 * clears it, and updateSuccess reads the stored customer again to refresh the form.
 */
package com.fenvodor.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.fenvodor.R;
import com.fenvodor.controller.LoginController;
import com.fenvodor.model.Customer;
import com.fenvodor.util.CommonValidation;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.squareup.picasso.Picasso;

import java.io.File;

/**
 * Edits the signed-in customer (names, email, mobile number, picture) through
 * LoginController.updateProfile, which answers updateSuccess or failure. Opens
 * ChangePasswordActivity.
 */
public class EditProfileActivity extends BaseActivity {

    // UI Reference
    private ScrollView mMainLayout;
    /**
     * Looked up only in the online branch of initializedLayout, together with the click listeners
     * that use them.
     */
    private EditText mFirstName, mLastName, mEmail, mMobileNumber;
    /**
     * Tapping it starts the picture picker, and it also shows the stored picture through Picasso.
     */
    private ImageView mProfileImage;

    // Model Object
    private Customer mCustomer;

    // Picked profile picture, null to keep the current one
    private File mImageFile;

    // Controller Reference
    private LoginController mLoginController;

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_profile);
        MyApplication.getDefaultTracker("Edit Profile Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getString(R.string.account_edit_profile));
        mMainLayout = (ScrollView) findViewById(R.id.main_layout);
        // Needs the toolbar, the network panel and the main layout set just above, because both
        // branches of initializedLayout touch them.
        initializedLayout();
    }

    /**
     * Method: initializedLayout
     * Offline, shows the retry panel; online, fills the form from the stored customer.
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
            mLoginController = new LoginController(this);
            mFirstName = (EditText) findViewById(R.id.edit_first_name);
            mLastName = (EditText) findViewById(R.id.edit_last_name);
            mEmail = (EditText) findViewById(R.id.edit_email);
            mMobileNumber = (EditText) findViewById(R.id.edit_mobile);
            mProfileImage = (ImageView) findViewById(R.id.edit_profile_image);
            mProfileImage.setOnClickListener(this);
            findViewById(R.id.edit_save_button).setOnClickListener(this);
            findViewById(R.id.change_password_button).setOnClickListener(this);
            // Called after the views are found, because showCustomer writes into them.
            showCustomer();
        }
    }

    /**
     * Method: showCustomer
     */
    private void showCustomer() {
        // mCustomer is replaced on every call, so the save in onClick takes its id from the most
        // recently stored customer.
        mCustomer = MyApplication.getGsonInstance().fromJson(SharedPreference.getInstance().getValue("customer"), Customer.class);
        mFirstName.setText(mCustomer.getmFirstName());
        mLastName.setText(mCustomer.getmLastName());
        mEmail.setText(mCustomer.getmEmail());
        mMobileNumber.setText(mCustomer.getmMobileNumber());
        // The stored picture is loaded only when its URL is not empty; otherwise the image view
        // keeps its layout content. Picasso shows the placeholder while a load is pending.
        if (!mCustomer.getmProfileImage().isEmpty()) {
            Picasso.with(this)
                    .load(mCustomer.getmProfileImage())
                    .placeholder(R.drawable.ic_profile)
                    .resize(200, 200)
                    .centerCrop()
                    .into(mProfileImage);
        }
    }

    /**
     * Method: onClick
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.edit_save_button:
                // Only the id and the four trimmed fields are set; every other Customer field
                // reaches the controller with its default value.
                Customer customer = new Customer();
                customer.setmCustomerId(mCustomer.getmCustomerId());
                customer.setmFirstName(mFirstName.getText().toString().trim());
                customer.setmLastName(mLastName.getText().toString().trim());
                customer.setmEmail(mEmail.getText().toString().trim());
                customer.setmMobileNumber(mMobileNumber.getText().toString().trim());
                if (new CommonValidation().editProfileValidation(this, customer)) {
                    showProgDialiog();
                    // mImageFile is null unless a picture was picked since the last successful
                    // update.
                    mLoginController.updateProfile(customer, mImageFile);
                }
                break;
            case R.id.edit_profile_image:
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                // Reuses AccountActivity's request code, which onActivityResult checks before
                // copying the picture.
                startActivityForResult(pick, AccountActivity.PICK_IMAGE);
                break;
            case R.id.change_password_button:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
        }
    }

    /**
     * Method: onActivityResult
     * Copies the picked picture to a file for the upload and shows it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result with no data or no URI, keeps the earlier mImageFile.
        if (requestCode == AccountActivity.PICK_IMAGE && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            mImageFile = AccountActivity.copyPicture(this, data.getData(), mProfileImage);
        }
    }

    /**
     * Method: updateSuccess
     * The stored customer now holds the server's answer.
     */
    public void updateSuccess() {
        hideProgDialog();
        // Cleared so the next save doesn't send the same picture again.
        mImageFile = null;
        showCustomer();
        snackBar(getString(R.string.account_profile_updated));
    }
}
