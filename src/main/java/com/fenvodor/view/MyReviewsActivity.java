/*
 * Shows the user's reviews in a RecyclerView after a connectivity check. onCreate configures the
 * toolbar, shows the progress dialog and calls initializedLayout. That method either shows the
 * network-error layout with a retry button or requests the reviews through a LoginController's
 * myReviewsDetails. The public reviewsListSuccess and reviewsListFailure hide the dialog and then
 * either bind an adapter or show a snackbar; this screen has no empty-state panel.
 */
package com.fenvodor.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvodor.R;
import com.fenvodor.adapter.MyReviewsAdapter;
import com.fenvodor.controller.LoginController;
import com.fenvodor.model.MyReviewsMain;
import com.fenvodor.model.MyReviewsResult;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;

import java.util.ArrayList;
import java.util.List;

public class MyReviewsActivity extends BaseActivity {

    private MyReviewsAdapter myReviewsAdapter;
    /**
     * Starts as an empty list but is replaced by whatever getResult returns in reviewsListSuccess.
     */
    private List<MyReviewsResult> myReviewsResult = new ArrayList<MyReviewsResult>();
    private RecyclerView mReviewsList;
    private RelativeLayout mMainLayout;
    private LoginController mLoginController;

    private void initializedLayout()
    {
        // Offline: the retry listener re-enters this method, so each tap rechecks connectivity
        // and, once online, sends a fresh request through a new controller.
        if (!InternetCheck.isInternetOn(MyReviewsActivity.this)) {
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

            mLoginController = new LoginController(MyReviewsActivity.this);
            mLoginController.myReviewsDetails();

            mReviewsList = (RecyclerView) findViewById(R.id.reviews_list);
            mReviewsList.setLayoutManager(new LinearLayoutManager(this));
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myreviews);
        MyApplication.getDefaultTracker("My reviews Screen");

        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(AppConstants.getTextString(MyReviewsActivity.this,AppConstants.myReviewsText));
        mTitle.setAllCaps(true);

        mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);

        showProgDialiog();
        initializedLayout();

    }

    public void reviewsListFailure(String message) {
        hideProgDialog();
        snackBar(message);
    }

    public void reviewsListSuccess(MyReviewsMain myReviewsMain) {
        hideProgDialog();
        myReviewsResult = myReviewsMain.getResult();
        // The result is expected to be a list because size() is called on it. Zero reviews produce
        // a localized snackbar instead of an adapter, so the list keeps any earlier adapter.
        if (myReviewsResult.size() != 0) {
            myReviewsAdapter = new MyReviewsAdapter(this, myReviewsResult);
            mReviewsList.setAdapter(myReviewsAdapter);
        } else {
            snackBar(AppConstants.getTextString(MyReviewsActivity.this,AppConstants.noReviewText));
        }
    }
}
