/*
 * Shows the saved addresses in a list and hands the picked one back to the caller.
 * CheckoutController.addressList is called from initializedLayout, onRestart and successDelete,
 * and each answer arrives in updateAddressList, which builds a new ChangeAddressAdapter. The Done
 * handler reads the picked id, name and address from that adapter's fields. The controller must
 * exist before initializedLayout runs, because the online branch of that method sends the first
 * request.
 */
package com.fenvodor.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.adapter.ChangeAddressAdapter;
import com.fenvodor.controller.CheckoutController;
import com.fenvodor.model.ChangeAddressMainModel;
import com.fenvodor.model.ChangeAddressModel;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * The customer's saved addresses during checkout: pick one for CheckoutActivity (returned as
 * extras "idaddress", "name" and "address"), delete or edit a row, or add a new address.
 */
public class ChangeAddress extends BaseActivity {

    private RecyclerView mAddressView;
    /**
     * Replaced by a fresh adapter on every list answer, so the selection Done reads comes from the
     * adapter set last; it stays null until the first answer arrives.
     */
    private ChangeAddressAdapter mChangeAddressAdapter;
    /**
     * Starts empty and is replaced, not merged, by the result list of each answer.
     */
    private List<ChangeAddressModel> mAddressList = new ArrayList<>();
    private CheckoutController mCheckoutController;
    private LinearLayout mMainLayout;
    private TextView mAddAddressLabel;
    private Button mDoneButton;

    /**
     * Method: onCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address);
        MyApplication.getDefaultTracker("Change Address Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(AppConstants.getTextString(this, AppConstants.addressInfoText));
        mTitle.setAllCaps(true);
        mMainLayout = (LinearLayout) findViewById(R.id.main_layout);
        // Created before initializedLayout because the online branch of that method calls
        // addressList on this controller.
        mCheckoutController = new CheckoutController(this);
        initializedLayout();
    }

    /**
     * Method: onRestart
     * Coming back from AddNewAddress fetches the list again.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        showProgDialiog();
        // onRestart runs after any stop of this screen, so the list is also fetched again after
        // returning from places other than AddNewAddress.
        mCheckoutController.addressList();
    }

    /**
     * Method: initializedLayout
     */
    private void initializedLayout() {
        if (!InternetCheck.isInternetOn(this)) {
            mMainLayout.setVisibility(View.GONE);
            mNetworkLayout.setVisibility(View.VISIBLE);
            // Each retry tap runs the whole check again, so views are bound and the list requested
            // only once a connection is found.
            mNetworkTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initializedLayout();
                }
            });
        } else {
            mMainLayout.setVisibility(View.VISIBLE);
            mNetworkLayout.setVisibility(View.GONE);
            mAddressView = (RecyclerView) findViewById(R.id.address_list);
            mAddressView.setLayoutManager(new LinearLayoutManager(this));
            mAddAddressLabel = (TextView) findViewById(R.id.add_new_address_label);
            mAddAddressLabel.setText(AppConstants.getTextString(this, AppConstants.addNewAddressText));
            mAddAddressLabel.setTypeface(mRobotoRegular);
            mDoneButton = (Button) findViewById(R.id.change_address_done);
            // Both clicks come to onClick in this activity, which tells them apart by view id.
            findViewById(R.id.add_new_address_layout).setOnClickListener(this);
            mDoneButton.setOnClickListener(this);
            showProgDialiog();
            mCheckoutController.addressList();
        }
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
                // The extra is passed with the same string as both key and value.
                addNewAddress.putExtra("fromDefault", "fromDefault");
                startActivity(addNewAddress);
                break;
            case R.id.change_address_done:
                // Done is refused while no list answer has arrived (the adapter is null) or while
                // the adapter holds no address id.
                if (mChangeAddressAdapter == null || mChangeAddressAdapter.mIdAddress == null) {
                    snackBar(getString(R.string.checkout_pick_address));
                } else {
                    Intent data = new Intent();
                    data.putExtra("idaddress", mChangeAddressAdapter.mIdAddress);
                    data.putExtra("name", mChangeAddressAdapter.mName);
                    data.putExtra("address", mChangeAddressAdapter.mAddress);
                    // CheckoutActivity.onActivityResult reads these three extras under RESULT_OK,
                    // for whichever address it asked for.
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    /**
     * Method: updateAddressList
     *
     * @param changeAddressMainModel
     */
    public void updateAddressList(ChangeAddressMainModel changeAddressMainModel) {
        // Hides the dialog shown before the request by initializedLayout or onRestart.
        hideProgDialog();
        mAddressList = changeAddressMainModel.getResult();
        mChangeAddressAdapter = new ChangeAddressAdapter(this, mAddressList);
        mAddressView.setAdapter(mChangeAddressAdapter);
    }

    /**
     * Method: successDelete
     * The adapter has already taken the row out; the list is fetched again.
     */
    public void successDelete() {
        snackBar(getString(R.string.checkout_address_deleted));
        // Asks again without showing the progress dialog; the answer still goes to
        // updateAddressList.
        mCheckoutController.addressList();
    }
}
