// Stand-in for the Zopim chat SDK: a plain activity showing the chat screen text.
package com.zopim.android.sdk.prechat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zopim.android.sdk.api.ZopimChat;

public class ZopimChatActivity extends Activity {
    private static final String EXTRA_CONFIG = "session_config";

    public static void startActivity(Context context, ZopimChat.SessionConfig config) {
        Intent intent = new Intent(context, ZopimChatActivity.class);
        intent.putExtra(EXTRA_CONFIG, config);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows static text and marks the shared chat as started; the real activity opens a live
        // chat.
        setContentView(ZopimChatFragment.chatView(this,
                (ZopimChat.SessionConfig) getIntent().getSerializableExtra(EXTRA_CONFIG)));
    }
}
