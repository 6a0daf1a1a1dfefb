/*
 * Looks up the sale transaction id of a PayPal payment through two blocking HTTP calls. The first
 * is a client-credentials token request to the sandbox OAuth endpoint, using the id and secret
 * held in static fields of OrderConfirmActivity. The second is a GET of
 * AppConstants.paypalTransUrl plus the payment id, authorized with that token. getTransId resets
 * the instance field trans_id, fills it from the reply and returns it, so failures yield "0".
 */
package com.fenvodor.paypal;

import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.fenvodor.util.AppConstants;
import com.fenvodor.view.OrderConfirmActivity;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.X509TrustManager;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class PaypalGetTransId {
	/**
	 * Result of the latest getTransId call on this instance; "0" means no sale id was found.
	 */
	String trans_id = "0";

	private static void trustEveryone() {
		try {
			HttpsURLConnection
					.setDefaultHostnameVerifier(new HostnameVerifier() {

						@Override
						public boolean verify(String hostname,
								SSLSession session) {
							return true;
						}
					});
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(null, new X509TrustManager[] { new X509TrustManager() {

				@Override
				public void checkClientTrusted(X509Certificate[] chain,
						String authType) {
				}

				@Override
				public void checkServerTrusted(X509Certificate[] chain,
						String authType) {
				}

				@Override
				public X509Certificate[] getAcceptedIssuers() {

					return new X509Certificate[0];
				}
			} }, new SecureRandom());
			HttpsURLConnection.setDefaultSSLSocketFactory(context
					.getSocketFactory());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the id of the last sale found in the payment, or "0"; each failure is caught inside
	 * and logged or ignored, so nothing is thrown to the caller.
	 */
	public String getTransId(String paymentId) {
		// "0" is the answer of every failure below, also on a second call
		trans_id = "0";
		try {

			// Above Gingerbread, a permit-all thread policy lets these network calls run even on
			// the main thread without StrictMode throwing.
			if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
				StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
						.permitAll().build();
				StrictMode.setThreadPolicy(policy);
			}
			// Client id and secret joined by a colon form the Basic credential that the token
			// endpoint expects.
			String username = OrderConfirmActivity.mPaypalClientId + ":"
					+ OrderConfirmActivity.mPaySecretKey;

			String encodedBytes = null;

			try {
				byte[] encodedBytes1 = Base64.encodeBase64(username
						.getBytes("UTF-8"));
				encodedBytes = new String(encodedBytes1, "UTF-8");

			} catch (UnsupportedEncodingException e) {

			}

			DefaultHttpClient httpClient = new DefaultHttpClient();
			HttpPost post = new HttpPost(
					"https://api.sandbox.paypal.com/v1/oauth2/token");

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("grant_type", "client_credentials"));
			// UrlEncodedFormEntity sends grant_type as a form body and sets the form content type.
			post.setEntity(new UrlEncodedFormEntity(params));
			post.setHeader("Accept", "application/json");
			post.setHeader("Authorization", "Basic " + encodedBytes);
			try {
				Log.e("eeadasa", "terewwerwe" + post);
				HttpResponse resp = httpClient.execute(post);

				// Only a 200 reply is parsed; any other status logs the body and leaves trans_id
				// at "0".
				if (resp.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
					String jsonstr = EntityUtils.toString(resp.getEntity());
					JSONObject response = new JSONObject(jsonstr);
					// Joins token type and token with a space into the second call's Authorization
					// value, for example "Bearer abc123".
					String accesstoken = response.getString("token_type") + " "
							+ response.getString("access_token");

					DefaultHttpClient httpClient1 = new DefaultHttpClient();

					// The payment id is appended directly, so the base URL must end where the id
					// belongs.
					HttpGet request = new HttpGet(AppConstants.paypalTransUrl
							+ paymentId);
					request.setHeader("Content-Type", "application/json");
					request.setHeader("Authorization", accesstoken);

					try {
						HttpResponse response1 = httpClient1.execute(request);

						if (response1.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
							String jsonstr1 = EntityUtils.toString(response1
									.getEntity());

							JSONObject jobj = new JSONObject(jsonstr1);
							JSONArray transactions = jobj
									.getJSONArray("transactions");

							// Each transaction's related_resources is scanned and every sale id
							// overwrites trans_id, so with two sales the second id is returned. An
							// entry without "sale" throws JSONException, which the outer handler
							// catches, keeping the id found so far.
							for (int j = 0, jsize = transactions.length(); j < jsize; j++) {

								JSONObject getarray = transactions
										.getJSONObject(j);

								JSONArray relatedArray = getarray
										.getJSONArray("related_resources");

								for (int k = 0, relatedsize = relatedArray
										.length(); k < relatedsize; k++) {
									JSONObject saleObj = relatedArray
											.getJSONObject(k)
											.getJSONObject("sale");
									trans_id = saleObj.getString("id");
									System.out
											.println("@@@@@@@@@@@@@@@@@@@@@@@"
													+ trans_id);
								}

							}

						} else {

							// Reads the error body without using it; trans_id stays "0".
							EntityUtils.toString(response1.getEntity());
						}
					} catch (ClientProtocolException e) {

						;
					} catch (IOException e) {

						;
					}

				} else {
					Log.e("eeadsdaadsaasa",
							"terewadfsdswerwe"
									+ EntityUtils.toString(resp.getEntity()));

				}

			} catch (ClientProtocolException e) {

				;
			} catch (IOException e) {
				Log.e("eeadsdaasasafdsa", "terewdfsdsdaswerwe" + e);
			}

		} catch (Exception e2) {
			// Also catches JSONException from missing keys, so the id set before the failure, or
			// "0", is returned.
			Log.e("eeadsasasdaasasafdsa", "terewdfsdsdadassaaswerwe" + e2);
		}
		return trans_id;
	}
}
