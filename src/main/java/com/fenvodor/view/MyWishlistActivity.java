/*
 * Shows the wishlist, an empty-wishlist panel, or a network-error layout. onCreate sets up the
 * toolbar and progress dialog, then initializedLayout checks connectivity. When online, it binds
 * the list and empty-state views and requests the wishlist with myWishlistDetails.
 * mywishlistSuccess binds a new adapter, mywishlistFailure picks the empty panel or a snackbar,
 * and mywishlistDeleteSuccess refreshes by requesting the whole list again. The continue-shopping
 * click finishes the activity.
 */
package com.fenvodor.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.adapter.MyWishlistAdapter;
import com.fenvodor.controller.LoginController;
import com.fenvodor.model.WishlistMainModel;
import com.fenvodor.model.WishlistResult;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.CustomBackground;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;

import java.util.List;

public class MyWishlistActivity extends BaseActivity {

    private List<WishlistResult> mWishlistResult;
    private RecyclerView mWishListView;
    private MyWishlistAdapter mMyWishlistAdapter;
    private LoginController mLoginController;
    /**
     * mNoWishlistLayout and the TextViews are set only in the online branch of initializedLayout.
     */
    private RelativeLayout mMainLayout, mNoWishlistLayout;
    private TextView mContinueShopping, mHeaderText, mMsgText;

    /**
     * Sets the empty-state texts and must run after the TextViews are looked up. The header reuses
     * wishlistText, the same key as the toolbar title.
     */
    private void dynamicTextValue()
    {
        mHeaderText.setText(AppConstants.getTextString(MyWishlistActivity.this,AppConstants.wishlistText));
        mMsgText.setText(AppConstants.getTextString(MyWishlistActivity.this,AppConstants.emptyWishlistTitleText));
        mContinueShopping.setText(AppConstants.getTextString(MyWishlistActivity.this,AppConstants.emptyWishlistDescriptionText));
    }
    private void initializedLayout()
    {
        // Offline: show the retry layout and end the progress dialog; the retry button calls this
        // method again, rechecking connectivity each tap.
        if (!InternetCheck.isInternetOn(MyWishlistActivity.this)) {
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

            mNoWishlistLayout = (RelativeLayout) findViewById(R.id.no_wishlist_layout);
            mHeaderText = (TextView) findViewById(R.id.no_wishlist_header);
            mMsgText = (TextView) findViewById(R.id.no_wishlist_msg);
            mContinueShopping = (TextView) findViewById(R.id.no_wishlist_continue);

            CustomBackground.setBackgroundText(mContinueShopping);

            mLoginController = new LoginController(MyWishlistActivity.this);

            mWishListView = (RecyclerView) findViewById(R.id.mywishlist_list);
            mWishListView.setLayoutManager(new LinearLayoutManager(this));
            mLoginController.myWishlistDetails();

            dynamicTextValue();

            mHeaderText.setTypeface(mRobotoMedium);
            mMsgText.setTypeface(mRobotoLight);
            mContinueShopping.setTypeface(mRobotoMedium);
            mContinueShopping.setOnClickListener(this);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywishlist);
        MyApplication.getDefaultTracker("My Wishlist Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(AppConstants.getTextString(MyWishlistActivity.this,AppConstants.wishlistText));
        mTitle.setAllCaps(true);

        mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);

        // The dialog is shown before initializedLayout, which hides it at once when offline.
        showProgDialiog();
        initializedLayout();
    }

    /**
     * Logs an analytics event, notifies the current adapter, then calls myWishlistDetails again so
     * the list is fetched afresh. mMyWishlistAdapter must already exist here, which holds only
     * after mywishlistSuccess has run once.
     */
    public void mywishlistDeleteSuccess(String message) {
        MyApplication.eventTracking("wishlist product", "product deleted from wishlist", "wishlist product");
        hideProgDialog();
        mMyWishlistAdapter.notifyDataSetChanged();
        mLoginController.myWishlistDetails();
        snackBar(message);
    }

    public void mywishlistFailure(String message) {
        hideProgDialog();
        // A failure text matching the localized no-wishlist string means an empty wishlist, so the
        // list is hidden and the empty panel shown; any other text goes to a snackbar.
        if (message.equals(AppConstants.getTextString(MyWishlistActivity.this,AppConstants.noWishlistText)))
        {
            mWishListView.setVisibility(View.GONE);
            mNoWishlistLayout.setVisibility(View.VISIBLE);
        }
        else {
            snackBar(message);
        }
    }

    public void mywishlistSuccess(WishlistMainModel wishlistMainModel) {
        hideProgDialog();
        // No null or empty check is made: whatever getResult returns goes into a new adapter that
        // replaces any earlier one.
        mWishlistResult = wishlistMainModel.getResult();
        mMyWishlistAdapter = new MyWishlistAdapter(MyWishlistActivity.this, mWishlistResult);
        mWishListView.setAdapter(mMyWishlistAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // The only view handled; it closes this activity.
            case R.id.no_wishlist_continue:
                finish();
                break;
        }
    }
}
