package com.fenvodor.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.fenvodor.R;
import com.fenvodor.controller.LoginController;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;

/**
 * A CMS page, opened from CmsListAdapter with cmsTitle and cmsIdentifier. Its content comes from
 * LoginController.cmsDetails, which answers cmsSuccess or cmsFailure.
 */
public class CmsActivity extends BaseActivity {

    // UI Reference
    private RelativeLayout mMainLayout;
    private WebView mCmsWebView;

    // Controller Reference
    private LoginController mLoginController;

    private String mCmsIdentifier;

    /**
     * Method: onCreate
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cms);
        MyApplication.getDefaultTracker("Cms Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getIntent().getStringExtra("cmsTitle"));
        mCmsIdentifier = getIntent().getStringExtra("cmsIdentifier");
        mMainLayout = (RelativeLayout) findViewById(R.id.main_layout);
        mCmsWebView = (WebView) findViewById(R.id.cms_web_view);
        initializedLayout();
    }

    /**
     * Method: initializedLayout
     * Offline, shows the retry panel; online, asks for the page.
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
            showProgDialiog();
            mLoginController = new LoginController(this);
            mLoginController.cmsDetails(mCmsIdentifier);
        }
    }

    /**
     * Method: cmsSuccess
     * @param message the page's HTML
     */
    public void cmsSuccess(String message) {
        hideProgDialog();
        mCmsWebView.loadDataWithBaseURL(null, message, "text/html", "UTF-8", null);
    }

    /**
     * Method: cmsFailure
     * @param message
     */
    public void cmsFailure(String message) {
        failure(message);
    }
}
