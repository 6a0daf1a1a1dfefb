// Stand-in for the Firebase Instance ID SDK: a token made once per process (a random UUID, kept in a static).
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId sInstance = new FirebaseInstanceId();
    private static String sToken;

    public static FirebaseInstanceId getInstance() {
        return sInstance;
    }

    public synchronized String getToken() {
        if (sToken == null) {
            sToken = UUID.randomUUID().toString();
        }
        return sToken;
    }
}
