// Stand-in for the Zopim chat SDK: a chat session, ended until a chat screen starts it.
package com.zopim.android.sdk.api;

public class Chat {
    private boolean mStarted;

    public boolean hasEnded() {
        return !mStarted;
    }

    public void start() {
        mStarted = true;
    }
}
