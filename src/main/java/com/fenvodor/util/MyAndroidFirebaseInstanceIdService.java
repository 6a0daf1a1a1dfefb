/*
 * Receives Firebase instance ID token refreshes, logs the new token and saves it in
 * SharedPreference under the fcm_token key for later reads.
 */
package com.fenvodor.util;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyAndroidFirebaseInstanceIdService extends FirebaseInstanceIdService {
    private static final String TAG = "MyAndroidFCMIIDService";

    @Override
    public void onTokenRefresh() {
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        Log.e(TAG, "Refreshed token: " + refreshedToken);
        SharedPreference.getInstance().save("fcm_token", refreshedToken);
    }

    private void sendRegistrationToServer(String token) {

    }
}
