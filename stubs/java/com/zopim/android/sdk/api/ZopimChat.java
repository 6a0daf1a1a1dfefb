// Stand-in for the Zopim chat SDK: account key, the chat session of this process, session config.
package com.zopim.android.sdk.api;

import android.content.Context;
import android.util.Log;

import com.zopim.android.sdk.prechat.PreChatForm;

import java.io.Serializable;

public class ZopimChat {
    private static final String TAG = "ZopimChat";
    private static String sAccountKey;
    private static final Chat sChat = new Chat();

    public static void init(String accountKey) {
        // Only kept for trackEvent's log line; the real init sets up the SDK for that chat
        // account.
        sAccountKey = accountKey;
    }

    public static Chat resume(Context context) {
        return sChat;
    }

    public static void trackEvent(String event) {
        Log.i(TAG, "event (account " + sAccountKey + "): " + event);
    }

    public static class SessionConfig implements Serializable {
        private PreChatForm mPreChatForm;

        public SessionConfig preChatForm(PreChatForm preChatForm) {
            mPreChatForm = preChatForm;
            return this;
        }

        public PreChatForm getPreChatForm() {
            return mPreChatForm;
        }
    }
}
