package com.fenvodor.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.controller.CheckoutController;
import com.fenvodor.util.InternetCheck;
import com.fenvodor.util.MyApplication;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.util.WebViewController;

/**
 * The card payment page of the payment method chosen in CheckoutActivity (extra "payment_code"),
 * in a WebView. WebViewController watches the finished pages and reports the success URL (with the
 * order id) or the failure URL.
 */
public class CreditCardActivity extends BaseActivity {

    private WebView mWebView;
    private TextView mStatusText;
    private FrameLayout mMainLayout;

    /**
     * Method: onCreate
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_credit_card);
        MyApplication.getDefaultTracker("Credit Card Screen");
        initToolBar();
        initNetworkError();
        mLogoImage.setVisibility(View.GONE);
        mSearchIcon.setVisibility(View.GONE);
        mCartIcon.setVisibility(View.GONE);
        mCartText.setVisibility(View.GONE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setText(getIntent().getStringExtra("payment_name"));
        mMainLayout = (FrameLayout) findViewById(R.id.main_layout);
        mWebView = (WebView) findViewById(R.id.card_web_view);
        mStatusText = (TextView) findViewById(R.id.card_status);
        mWebView.setWebViewClient(new WebViewController(this));
        initializedLayout();
    }

    /**
     * Method: initializedLayout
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
            mWebView.loadUrl(new CheckoutController(this).orderTelr(getIntent().getStringExtra("payment_code")));
        }
    }

    /**
     * Method: webSuccessStatus
     * The card was paid and the order placed; the server has emptied the cart.
     *
     * @param orderId
     */
    public void webSuccessStatus(String orderId) {
        hideProgDialog();
        SharedPreference.getInstance().save("cart_count", "0");
        mWebView.setVisibility(View.GONE);
        mStatusText.setVisibility(View.VISIBLE);
        mStatusText.setText(getString(R.string.card_success, orderId));
    }

    /**
     * Method: webFailureStatus
     */
    public void webFailureStatus() {
        hideProgDialog();
        mWebView.setVisibility(View.GONE);
        mStatusText.setVisibility(View.VISIBLE);
        mStatusText.setText(getString(R.string.card_failure));
    }
}
