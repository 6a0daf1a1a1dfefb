/*
 * Lists notifications in a RecyclerView after a connectivity check. onCreate sets up the toolbar,
 * shows the progress dialog and calls initializedLayout. That method either shows the
 * network-error layout with a retry button or sets up the list and requests notifications with
 * notificationList. success binds a new adapter to the result, and failure shows the message in a
 * snackbar; both hide the dialog.
 */
package com.fenvodor.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.fenvodor.R;
import com.fenvodor.adapter.NotificationAdapter;
import com.fenvodor.controller.LoginController;
import com.fenvodor.model.NotificationMain;
import com.fenvodor.model.NotificationResult;
import com.fenvodor.util.AppConstants;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;

import java.util.List;

public class    NotificationActivity extends BaseActivity {

    private RecyclerView mNotificationList;
    private LoginController mLoginController;
    private RelativeLayout mMainLayout;
    private NotificationAdapter mNotificationAdapter;
    private List<NotificationResult> mNotificationResult;

    private void initializedLayout()
    {
        // Offline: the retry button re-enters this method, rechecking connectivity each tap and
        // ending the progress dialog.
        if (!InternetCheck.isInternetOn(NotificationActivity.this)) {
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

            // A new controller is made on each connected run. mNotificationList, which success
            // relies on, is assigned only here and before the request is sent.
            mLoginController = new LoginController(NotificationActivity.this);
            mNotificationList = (RecyclerView) findViewById(R.id.notification_list_view);
            mNotificationList.setLayoutManager(new LinearLayoutManager(this));
            mLoginController.notificationList();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        MyApplication.getDefaultTracker("Notification Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(AppConstants.getTextString(NotificationActivity.this,AppConstants.notificationText));
        mTitle.setAllCaps(true);

        mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);

        showProgDialiog();
        initializedLayout();


    }

    public void success(NotificationMain notificationMain) {
        hideProgDialog();
        // No null or empty check: the result goes straight into a new adapter that replaces any
        // earlier one.
        mNotificationResult = notificationMain.getResult();
        mNotificationAdapter = new NotificationAdapter(NotificationActivity.this, mNotificationResult);
        mNotificationList.setAdapter(mNotificationAdapter);
    }

    public void failure(String message) {
        hideProgDialog();
        snackBar(message);
    }
}
