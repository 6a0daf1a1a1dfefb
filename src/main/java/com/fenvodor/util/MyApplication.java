/*
 * Sets up process-wide networking, JSON and analytics objects when the app starts, and hands them
 * out through static methods. onCreate builds two Volley queues, a default one and one whose
 * connections use SSLSocketFactoryExtended to limit TLS protocols, plus a Gson instance and a
 * Google Analytics handle. NetworkCall and imageUploadNetworkCall add the stored security key,
 * currency and language to the URL before sending, while NetworkCallParams sends caller-supplied
 * headers through the TLS queue. Results reach callers through VolleyCallback. The static getters
 * return null until onCreate has run, and SharedPreference also reads the context stored here.
 */
package com.fenvodor.util;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.Socket;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

import io.fabric.sdk.android.Fabric;

public class MyApplication extends Application {

    /**
     * HTTP stack whose connections get the custom TLS socket factory; it backs
     * sRequestQueueSSlV3Retrify.
     */
    private HurlStack mStack;
    private static GsonBuilder sGsonBuilder;
    private static Gson sGson;
    /**
     * sRequestQueue serves NetworkCall with Volley's default stack, and sRequestQueueSSlV3Retrify
     * serves NetworkCallParams through mStack.
     */
    private static RequestQueue sRequestQueue, sRequestQueueSSlV3Retrify;
    /**
     * Fallback ids sent as id_lang and id_currency; NetworkCall and imageUploadNetworkCall
     * overwrite them with any stored value other than "0", and the last such value stays for later
     * calls.
     */
    private static String mLangId = "1", mCurrencyId = "1";
    private static Tracker sTracker;
    private static GoogleAnalytics sAnalytics;
    private static Context sContext;

    @Override
    public void onCreate() {

        super.onCreate();
        // Crash reporting is started first so that failures later in onCreate can be reported.
        Fabric.with(this, new Crashlytics());

        // Must be assigned before getContext() is used just below and before the SharedPreference
        // call further down, since both read this field.
        sContext = this;

        //Initialize the request queue
        sRequestQueue = Volley.newRequestQueue(getContext());

        //Initialize the google analytics
        sAnalytics = GoogleAnalytics.getInstance(this);
        // The dispatch period is in seconds, so queued hits are sent every 30 seconds.
        GoogleAnalytics.getInstance(this).setLocalDispatchPeriod(30);

        // Stays null if the factory cannot be built; the exceptions are only printed and startup
        // continues.
        SSLSocketFactoryExtended finalFactory = null;

        try {
            finalFactory = new SSLSocketFactoryExtended ();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        // The anonymous HurlStack below can only capture a final local, so the possibly-null
        // factory is copied into one.
        final SSLSocketFactoryExtended finalFactory1 = finalFactory;
        mStack = new HurlStack() {
            @Override
            protected HttpURLConnection createConnection(URL url) throws IOException {
                // The cast means requests on this stack must use https URLs, because a plain http
                // connection cannot be cast to HttpsURLConnection.
                HttpsURLConnection urlConnection = (HttpsURLConnection) super.createConnection(url);
                // Any exception from setting the factory or the charset property is caught and
                // printed, and the connection is still returned.
                try {

                    urlConnection.setSSLSocketFactory(finalFactory1);
                    urlConnection.setRequestProperty("charset", "utf-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return urlConnection;
            }
        };

        // Every request added through getRequestQueueSSlV3Retrify opens its connections through
        // mStack and so through the custom factory.
        sRequestQueueSSlV3Retrify = Volley.newRequestQueue(getContext(), mStack, -1);

        sGsonBuilder = new GsonBuilder();

        //initialize gson
        sGson = sGsonBuilder.create();

        // Permitting everything on the calling thread lets imageUploadNetworkCall run its blocking
        // HTTP request on whichever thread calls it, including the main thread.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }

        // Resets this preference to "0" on every process start, so no value from an earlier run
        // carries over.
        SharedPreference.getInstance().save("barcode_data", "0");
        getGsonInstance();
        getRequestQueue();
        getRequestQueueSSlV3Retrify();
    }

    /**
     * Builds its sockets from a TLS SSLContext and, before returning each one, limits the enabled
     * protocols and cipher suites to the lists worked out once in the constructor.
     */
    public class SSLSocketFactoryExtended extends SSLSocketFactory {

        private   SSLContext  mSSLContext;
        private String[] mCiphers;
        private  String[] mProtocols;

        public SSLSocketFactoryExtended() throws KeyManagementException, NoSuchAlgorithmException {
            super();

            // Nulls leave SSLContext.init to use the platform's default key managers, trust
            // managers and random source.
            initSSLSocketFactoryEx(null, null, null);
        }

        /**
         * The context must be initialised before the two list methods run, because both read
         * mSSLContext.
         */
        private void initSSLSocketFactoryEx(KeyManager[] km, TrustManager[] tm, SecureRandom random) throws KeyManagementException, NoSuchAlgorithmException {

            mSSLContext = SSLContext.getInstance("TLS");
            mSSLContext.init(km, tm, random);
            mProtocols = GetProtocolList();
            mCiphers = GetCipherList();
        }

        /**
         * Copies the context's default cipher suites in order and logs each one, so the result is
         * the default list itself; both cipher getters below return this same array.
         */
        protected String[] GetCipherList() {

            List<String> preferredCiphers = new ArrayList<>();

            SSLSocketFactory sf = mSSLContext.getSocketFactory();
            String s[] = sf.getDefaultCipherSuites();

            for (String item:s) {

                Log.e("CipherSuite type = ", item);

                preferredCiphers.add(item);
            }
            return preferredCiphers.toArray(new String[preferredCiphers.size()]);
        }

        /**
         * Keeps the preferred protocols the platform supports, in preferred order. For example,
         * supported {"SSLv3","TLSv1","TLSv1.1","TLSv1.2"} gives {"TLSv1","TLSv1.1","TLSv1.2"}. If
         * none match, the result is an empty array.
         */
        protected String[] GetProtocolList() {

            String[] preferredProtocols = { "TLSv1", "TLSv1.1", "TLSv1.2", "TLSv1.3" };
            String[] availableProtocols = null;

            SSLSocket socket = null;
            try {
                // An unconnected socket is created only to ask which protocols are supported; the
                // finally block closes it.
                socket = (SSLSocket) mSSLContext.getSocketFactory().createSocket();
                availableProtocols = socket.getSupportedProtocols();
            }
            catch (Exception e) {
                // If the socket cannot be created or queried, the fallback is TLSv1 alone,
                // returned before the intersection step.
                availableProtocols = new String[] { "TLSv1" };
                return availableProtocols;
            }
            finally {
                if (socket != null) {
                    try {
                        socket.close();
                    }
                    catch (IOException e) {
                    }
                }
            }

            // Intersection of preferred protocols and available protocols
            List<String> availableList = Arrays.asList(availableProtocols);
            List<String> enabledProtocols = new ArrayList<String>();
            int i = 0, j = preferredProtocols.length;
            for (i = 0; i < j; i++) {
                if (availableList.contains(preferredProtocols[i]))
                    enabledProtocols.add(preferredProtocols[i]);  // add the element if preferred protocols is available
            }

            return enabledProtocols.toArray(new String[0]);
        }

        /**
         * Each createSocket overload below follows the same steps: create the socket from the
         * context's factory, then set the protocols and cipher suites worked out in the
         * constructor.
         */
        @Override
        public Socket createSocket(String host, int port) throws IOException {
            SSLSocketFactory sf = mSSLContext.getSocketFactory();
            SSLSocket ss = (SSLSocket) sf.createSocket(host, port);
            ss.setEnabledProtocols(mProtocols);
            ss.setEnabledCipherSuites(mCiphers);
            return ss;
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            SSLSocketFactory sf = mSSLContext.getSocketFactory();
            SSLSocket ss = (SSLSocket) sf.createSocket(host, port, localHost, localPort);
            ss.setEnabledProtocols(mProtocols);
            ss.setEnabledCipherSuites(mCiphers);
            return ss;
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            SSLSocketFactory sf = mSSLContext.getSocketFactory();
            SSLSocket ss = (SSLSocket) sf.createSocket(host, port);
            ss.setEnabledProtocols(mProtocols);
            ss.setEnabledCipherSuites(mCiphers);
            return ss;
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            SSLSocketFactory sf = mSSLContext.getSocketFactory();
            SSLSocket ss = (SSLSocket) sf.createSocket(address, port, localAddress, localPort);
            ss.setEnabledProtocols(mProtocols);
            ss.setEnabledCipherSuites(mCiphers);
            return ss;
        }

        /**
         * Layers TLS over the already-connected socket s; autoClose decides whether closing the
         * returned socket also closes s.
         */
        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            SSLSocketFactory sf = mSSLContext.getSocketFactory();
            SSLSocket ss = (SSLSocket) sf.createSocket(s, host, port, autoClose);
            ss.setEnabledProtocols(mProtocols);
            ss.setEnabledCipherSuites(mCiphers);
            return ss;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return mCiphers;
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return mCiphers;
        }

    }

    /**
     * To make a network call to the server
     *
     * @param url
     * @param parmras
     * @param callBack
     */
    public static void NetworkCall(String url, Map<String, String> parmras,
                                   final VolleyCallback callBack) {

        // getValue returns "0" for a missing key, so "0" means unset and the current static
        // fallback is kept.
        if (!SharedPreference.getInstance().getValue("id_language").equals("0")) {
            mLangId = SharedPreference.getInstance().getValue("id_language");
        }
        if (!SharedPreference.getInstance().getValue("id_currency").equals("0")) {
            mCurrencyId = SharedPreference.getInstance().getValue("id_currency");
        }
        // The caller's map is changed in place and gains these three keys.
        parmras.put("securitykey", SharedPreference.getInstance().getValue("security_key"));
        parmras.put("id_currency", mCurrencyId);
        parmras.put("id_lang", mLangId);
        // the logged url leaves out the security key
        String logUrl = url;
        for (Map.Entry<String, String> entry : parmras.entrySet()) {
            url = url + "&" + entry.getKey() + "=" + Uri.encode(entry.getValue());
            if (!"securitykey".equals(entry.getKey())) {
                // The logged copy uses unencoded values and leaves out the security key.
                logUrl = logUrl + "&" + entry.getKey() + "=" + entry.getValue();
            }
        }
        Log.e("Request url++++", logUrl);
        // Parameters travel only in the query string of this POST; the request has no body.
        StringRequest volleyGsonPostWithHeader = new StringRequest(Request.Method.POST, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.e("Volley Response++++", response);
                        callBack.Success(response);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Only the error's simple class name, such as "TimeoutError", reaches the
                // callback.
                String error = volleyError.getClass().getSimpleName();
                Log.e("Volley Error Response", error);
                callBack.Failure(error);
            }
        });
        volleyGsonPostWithHeader.setShouldCache(true);
        // Sets a 60-second timeout for the first attempt and keeps Volley's default retry count
        // and backoff multiplier.
        volleyGsonPostWithHeader.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        getRequestQueue().add(volleyGsonPostWithHeader);
    }

    /**
     * To make a network with header paraameters call to the server
     *
     * @param i_MethodType Method Type of the request(Get,Put,Post)
     * @param url
     * @param headerParams
     * @param callback
     */

    public static void NetworkCallParams(int i_MethodType, String url,
                                         final HashMap<String, String> headerParams,
                                         final VolleyCallback callback) {
        // Unlike NetworkCall, no security key, language or currency is added; the URL is sent
        // exactly as given.
        StringRequest stringRequest = new StringRequest(i_MethodType, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                Log.e("Volley Response++++", response.toString());
                callback.Success(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Here the callback gets the error's full toString text, not just its class name.
                Log.e("VolleyError++++", error.toString());
                callback.Failure(error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() {
                // Volley sends these headers exactly as the caller supplied them.
                return headerParams;
            }

        };

        stringRequest.setShouldCache(true);
        // Timeout is 900000 ms, which is 15 minutes per attempt.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(900000,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        MyApplication.getRequestQueueSSlV3Retrify().add(stringRequest);
    }
    /**
     * To make a network call to the server
     *
     * @param url
     * @param callback
     * @param parmras
     * @param file
     */

    public static void imageUploadNetworkCall(String url,
                                              final VolleyCallback callback,
                                              Map<String, String> parmras,
                                              File file) {
        // The upload below blocks the calling thread, so main-thread network access is permitted
        // again here before it runs.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
            StrictMode.setThreadPolicy(policy);
        }
        HttpEntity httpEntity = null;
        HttpResponse httpResponse = null;
        HttpPost request = null;

        // Same parameter and URL building as NetworkCall, including the change to the caller's map
        // and the logged copy without the security key.
        if (!SharedPreference.getInstance().getValue("id_language").equals("0")) {
            mLangId = SharedPreference.getInstance().getValue("id_language");
        }
        if (!SharedPreference.getInstance().getValue("id_currency").equals("0")) {
            mCurrencyId = SharedPreference.getInstance().getValue("id_currency");
        }
        parmras.put("securitykey", SharedPreference.getInstance().getValue("security_key"));
        parmras.put("id_currency", mCurrencyId);
        parmras.put("id_lang", mLangId);
        // the logged url leaves out the security key
        String logUrl = url;
        for (Map.Entry<String, String> entry : parmras.entrySet()) {
            url = url + "&" + entry.getKey() + "=" + Uri.encode(entry.getValue());
            if (!"securitykey".equals(entry.getKey())) {
                logUrl = logUrl + "&" + entry.getKey() + "=" + entry.getValue();
            }
        }
        Log.e("Request url++++", logUrl.trim().toString());

        try {
            // Runs synchronously with Apache HttpClient instead of Volley, so the callback fires
            // on the calling thread before this method returns.
            request = new HttpPost(url);

            // With no file the POST is sent without a body; otherwise the file goes in a multipart
            // part named "image".
            if (file != null) {
                MultipartEntityBuilder builders = MultipartEntityBuilder.create();
                builders.addPart("image", new FileBody(file));
                request.setEntity(builders.build());
            }

            DefaultHttpClient httpclient = new DefaultHttpClient();
            httpResponse = httpclient.execute(request);
            httpEntity = httpResponse.getEntity();
            int statusCode = httpResponse.getStatusLine().getStatusCode();
            // Only status 200 counts as success; any other code, for example 404, gives "Error
            // occurred! Http Status Code: 404".
            if (statusCode == HttpStatus.SC_OK) {
                try {
                    String response = EntityUtils.toString(httpEntity);
                    Log.e("Success Response", response.toString());

                    if (response.toString() != null) {
                        callback.Success(response.toString());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    callback.Failure(e.getClass().getSimpleName());
                }
            } else {
                String error_response = "Error occurred! Http Status Code: " + statusCode;
                Log.e("Failure Response", error_response);
                callback.Failure(error_response);
            }
            httpclient.getConnectionManager().shutdown();

        } catch (ClientProtocolException cpe) {
            cpe.printStackTrace();
            callback.Failure(cpe.getClass().getSimpleName());
        } catch (IOException ioe) {
            ioe.printStackTrace();
            callback.Failure(ioe.getClass().getSimpleName());
        }
    }

    /**
     * Sending the eventTracking to the google analytics
     *
     * @param category
     * @param action
     * @param label
     */

    public static void eventTracking(String category, String action, String label) {
        // The tracker is created lazily with the stored "google_tracking" id and shared with
        // getDefaultTracker, so whichever runs first creates it; both branches send the same
        // event. sAnalytics must already be set by onCreate.
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(SharedPreference.getInstance().getValue("google_tracking"));
            sTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        } else {
            sTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .build());
        }
    }

    /**
     * Sets the screen name on the shared tracker before sending a screen-view hit. The name stays
     * on the tracker, so later events from eventTracking carry it too. Both branches do the same
     * work, except that only the first call creates the tracker.
     */
    synchronized public static void getDefaultTracker(String screenName) {
        if (sTracker == null) {
            sTracker = sAnalytics.newTracker(SharedPreference.getInstance().getValue("google_tracking"));
            sAnalytics.setLocalDispatchPeriod(30);
            sTracker.setScreenName(screenName);
            sTracker.send(new HitBuilders.ScreenViewBuilder()
                    .build());
            sTracker.enableAdvertisingIdCollection(true);
        } else {
            sTracker.setScreenName(screenName);
            sAnalytics.setLocalDispatchPeriod(30);
            sTracker.send(new HitBuilders.ScreenViewBuilder()
                    .build());
            sTracker.enableAdvertisingIdCollection(true);
        }
    }

    public static RequestQueue getRequestQueue() {
        return sRequestQueue;
    }

    public static RequestQueue getRequestQueueSSlV3Retrify() {
        return sRequestQueueSSlV3Retrify;
    }


    public static Context getContext() {
        return sContext;
    }

    public static Gson getGsonInstance() {
        return sGson;
    }

}
