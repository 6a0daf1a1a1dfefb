/*
 * Shows the order list or an empty-orders panel, after first checking connectivity. onCreate sets
 * up the toolbar and progress dialog, then initializedLayout does one of two things: it shows the
 * network-error layout with a retry button, or it binds the views and requests orders through a
 * LoginController's myOrdersList. The public myOrdersSuccess and myOrdersFailure hide the dialog
 * and choose between the RecyclerView, the empty panel and a snackbar. The activity is its own
 * click listener, which the continue-shopping text uses to close the screen.
 */
package com.fenvodor.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.adapter.MyOrdersListAdapter;
import com.fenvodor.controller.LoginController;
import com.fenvodor.model.MyOrderListMain;
import com.fenvodor.model.MyOrderListResult;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.CustomBackground;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;

import java.util.List;

public class MyOrdersActivity extends BaseActivity {
    private RecyclerView myOrderList;
    private MyOrdersListAdapter myOrdersListAdapter;
    private List<MyOrderListResult> myOrdersListResults;
    /**
     * mNoOrdersLayout and the three TextViews below are assigned only in the online branch of
     * initializedLayout, so they stay null until a connected run has happened.
     */
    private RelativeLayout mMainLayout, mNoOrdersLayout;
    private LoginController mLoginController;
    private TextView mContinueShopping, mHeaderText, mMsgText;

    /**
     * Fills the empty-state texts from localized strings; it must run after initializedLayout has
     * looked up the three TextViews.
     */
    private void dynamicTextValue()
    {
        mHeaderText.setText(AppConstants.getTextString(MyOrdersActivity.this,AppConstants.noOrdersText));
        mMsgText.setText(AppConstants.getTextString(MyOrdersActivity.this,AppConstants.noOrdersMsgText));
        mContinueShopping.setText(AppConstants.getTextString(MyOrdersActivity.this,AppConstants.startShoppingText));
    }

    private void initializedLayout()
    {
        // Offline: hide the content, show the shared network-error layout and end the progress
        // dialog. The retry button calls this method again, so each tap rechecks connectivity.
        if (!InternetCheck.isInternetOn(MyOrdersActivity.this)) {
            mMainLayout.setVisibility(View.GONE);
            mNetworkLayout.setVisibility(View.VISIBLE);
            mNetworkTry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initializedLayout();
                }
            });
            hideProgDialog();
        }
        else
        {
            mMainLayout.setVisibility(View.VISIBLE);
            mNetworkLayout.setVisibility(View.GONE);

            mNoOrdersLayout = (RelativeLayout) findViewById(R.id.no_orders_layout);
            mHeaderText = (TextView) findViewById(R.id.no_orders_header);
            mMsgText = (TextView) findViewById(R.id.no_orders_msg);
            mContinueShopping = (TextView) findViewById(R.id.no_orders_continue);


            CustomBackground.setBackgroundText(mContinueShopping);

            // A new controller is created on every connected run, retries included, and the orders
            // request is sent only after the list has its layout manager.
            mLoginController=new LoginController(MyOrdersActivity.this);
            dynamicTextValue();

            myOrderList = (RecyclerView) findViewById(R.id.myorders_list);
            myOrderList.setLayoutManager(new LinearLayoutManager(this));
            mLoginController.myOrdersList();

            mHeaderText.setTypeface(mRobotoMedium);
            mMsgText.setTypeface(mRobotoLight);
            mContinueShopping.setTypeface(mRobotoMedium);

            mContinueShopping.setOnClickListener(this);
        }

    }

    public void myOrdersFailure(String messages) {
        hideProgDialog();
        // A failure text equal to the localized no-orders string means an empty history rather
        // than an error, so the list is hidden and the empty panel shown; any other text goes to a
        // snackbar.
        if (messages.equals(AppConstants.getTextString(MyOrdersActivity.this,AppConstants.noOrderText)))
        {
            myOrderList.setVisibility(View.GONE);
            mNoOrdersLayout.setVisibility(View.VISIBLE);
        }
        else {
        snackBar(messages);
        }
    }

    public void myOrdersSuccess(MyOrderListMain myOrderListMain) {
        hideProgDialog();
        myOrdersListResults = myOrderListMain.getResult();
        // Only a null result shows the empty panel; a non-null list, even one with zero items, is
        // handed to a new adapter.
        if (myOrdersListResults != null) {
            myOrdersListAdapter = new MyOrdersListAdapter(this, myOrdersListResults);
            myOrderList.setAdapter(myOrdersListAdapter);

        } else {
            myOrderList.setVisibility(View.GONE);
            mNoOrdersLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // The continue-shopping text is the only view handled here, and it closes this
            // activity.
            case R.id.no_orders_continue:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myorders);
        MyApplication.getDefaultTracker("My order Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(AppConstants.getTextString(MyOrdersActivity.this,AppConstants.myOrdersText));
        mTitle.setAllCaps(true);
        showProgDialiog();

        // mMainLayout must be found before initializedLayout, because both of its branches toggle
        // this layout.
        mMainLayout=(RelativeLayout) findViewById(R.id.main_layout);

        initializedLayout();
    }

}
