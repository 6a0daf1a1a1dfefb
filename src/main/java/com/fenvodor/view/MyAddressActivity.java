/*
 * Lists the customer's saved addresses. On create it sets the toolbar to a titled screen, then, if
 * online, asks LoginController for the addresses and shows them in a RecyclerView through
 * MyAddressAdapter. Tapping add-new-address opens AddNewAddress. After a successful
 * default-address change or delete the list is requested again; failures only show a snack bar.
 * Returning to the screen relaunches the activity.
 */
package com.fenvodor.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.adapter.MyAddressAdapter;
import com.fenvodor.controller.LoginController;
import com.fenvodor.model.MyAdditionalAddress;
import com.fenvodor.model.MyAdditionalAddressResult;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class MyAddressActivity extends BaseActivity {

    private RelativeLayout mAddAddressLayout;
    private TextView mAddAddressLabel;
    private RecyclerView mAdditionalAddressView;
    private MyAddressAdapter myAddressAdapter;
    /**
     * Starts empty and is replaced, not merged, by each address response.
     */
    private List<MyAdditionalAddressResult> myAdditionalAddressResults = new ArrayList<>();
    private RelativeLayout mMainLayout;
    private LoginController mLoginController;

    /**
     * Method: onCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_address);
        MyApplication.getDefaultTracker("My Address Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(AppConstants.getTextString(this, AppConstants.addressInfoText));
        mTitle.setAllCaps(true);
        // The dialog shown here is hidden either in the offline branch of initializedLayout or by
        // whichever response callback runs.
        showProgDialiog();
        mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        initializedLayout();
    }

    /**
     * Method: onRestart
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        // Relaunches without a connectivity check; initializedLayout checks the connection in the
        // new instance.
        refreshActivity();
    }

    /**
     * Method: refreshActivity
     */
    public void refreshActivity() {
        finish();
        startActivity(getIntent());
    }

    /**
     * Method: initializedLayout
     */
    private void initializedLayout() {
        // Offline, the retry button calls this method again. The view lookups and click wiring sit
        // in the online branch, so they run only once a request is started.
        if (!InternetCheck.isInternetOn(this)) {
            mMainLayout.setVisibility(View.GONE);
            mNetworkLayout.setVisibility(View.VISIBLE);
            mNetworkTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initializedLayout();
                }
            });
            hideProgDialog();
        } else {
            mMainLayout.setVisibility(View.VISIBLE);
            mNetworkLayout.setVisibility(View.GONE);
            mLoginController = new LoginController(this);
            // The request starts before mAdditionalAddressView is looked up, while
            // addressSuccessResponse uses that view; the lookup must be finished before the
            // response is handled.
            mLoginController.myAddress();
            mAddAddressLayout = (RelativeLayout) findViewById(R.id.add_new_address_layout);
            mAddAddressLabel = (TextView) findViewById(R.id.add_new_address_label);
            mAdditionalAddressView = (RecyclerView) findViewById(R.id.address_list);
            mAddAddressLayout.setOnClickListener(this);
            mAddAddressLabel.setText(AppConstants.getTextString(this, AppConstants.addNewAddressText));
            setCustomFont();
        }
    }

    /**
     * Method: setCustomFont
     */
    private void setCustomFont() {
        mAddAddressLabel.setTypeface(mRobotoRegular);
    }

    /**
     * Method: onClick
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_new_address_layout:
                Intent addNewAddress = new Intent(this, AddNewAddress.class);
                addNewAddress.putExtra("fromDefault", "fromDefault");
                startActivity(addNewAddress);
                break;
        }
    }

    /**
     * Method: addressSuccessResponse
     *
     * @param myAdditionalAddress
     */
    public void addressSuccessResponse(MyAdditionalAddress myAdditionalAddress) {
        hideProgDialog();
        myAdditionalAddressResults = myAdditionalAddress.getResult();
        // Each response gets a new layout manager and adapter instead of updating the old ones, so
        // a re-fetch after a default change or delete redraws the whole list.
        mAdditionalAddressView.setLayoutManager(new LinearLayoutManager(this));
        myAddressAdapter = new MyAddressAdapter(this, myAdditionalAddressResults);
        mAdditionalAddressView.setAdapter(myAddressAdapter);
    }

    /**
     * Method: addressFailureResponse
     *
     * @param s
     */
    public void addressFailureResponse(String s) {
        hideProgDialog();
        snackBar(s);
    }

    /**
     * Method: defaultAddressSuccessResponse
     *
     * @param s
     */
    public void defaultAddressSuccessResponse(String s) {
        hideProgDialog();
        // The list is requested again without showing the progress dialog again.
        mLoginController.myAddress();
        snackBar(s);
    }

    /**
     * Method: defaultAddressFailureResponse
     *
     * @param s
     */
    public void defaultAddressFailureResponse(String s) {
        hideProgDialog();
        snackBar(s);
    }

    /**
     * Method: failure
     *
     * @param s
     */
    public void failure(String s) {
        hideProgDialog();
        snackBar(s);
    }

    /**
     * Method: successDelete
     */
    public void successDelete() {
        hideProgDialog();
        snackBar(AppConstants.getTextString(this, AppConstants.newAddressUpdatedSuccess));
        // A delete also triggers a fresh address request, so the removed entry disappears once the
        // response arrives.
        mLoginController.myAddress();
    }

}
