/*
 * Watches a payment page in a WebView and reports the result to the hosting CreditCardActivity.
 * Each time a page finishes loading it hides the progress dialog and checks the URL against
 * AppConstants.sSuccessUrl and then AppConstants.sFailureUrl. The context passed in must be a
 * CreditCardActivity, because it is cast to one whenever a URL matches.
 */
package com.fenvodor.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenvodor.view.BaseActivity;
import com.fenvodor.view.CreditCardActivity;

/**
 * To call back the finishing page
 */

public class WebViewController extends WebViewClient {

    private Context mContext;

	public WebViewController(Context context) {
        mContext = context;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
	
	@Override
	public void onPageFinished(WebView view, final String url) {
		super.onPageFinished(view, url);
        // Runs for every finished page, matching or not, so the dialog opened for the previous
        // load is always closed.
        BaseActivity.hideProgDialog();
		Log.e("Payment Status URL= ==", url);
		Log.e("failure ur", "urls" + AppConstants.sFailureUrl);

		// The success URL is checked first, so a URL containing both the success and failure URLs
		// is treated as a success.
		if( url.contains(AppConstants.sSuccessUrl)){  // check the success url and
		// push to the success screen

		// Success try
			((CreditCardActivity)mContext).showProgDialiog();

			// A missing orderid parameter gives null, which is passed on as an empty string.
			String separated = Uri.parse(url).getQueryParameter("orderid");

			((CreditCardActivity)mContext).webSuccessStatus(separated != null ? separated : "");

		}

		else if( url.contains(AppConstants.sFailureUrl))
		{
			// Failure try
			((CreditCardActivity)mContext).showProgDialiog();

			((CreditCardActivity)mContext).webFailureStatus();

		}

	}
}
