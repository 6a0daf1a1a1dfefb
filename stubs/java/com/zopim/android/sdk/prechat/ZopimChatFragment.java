// Stand-in for the Zopim chat SDK: chat fragment showing the pre-chat form as plain text.
package com.zopim.android.sdk.prechat;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zopim.android.sdk.api.ZopimChat;

public class ZopimChatFragment extends Fragment {
    private static final String EXTRA_CONFIG = "session_config";

    public static ZopimChatFragment newInstance(ZopimChat.SessionConfig config) {
        Bundle args = new Bundle();
        args.putSerializable(EXTRA_CONFIG, config);
        ZopimChatFragment fragment = new ZopimChatFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return chatView(getContext(), (ZopimChat.SessionConfig) getArguments().getSerializable(EXTRA_CONFIG));
    }

    /** Starts the chat session and returns the chat screen text for the given config. */
    static View chatView(Context context, ZopimChat.SessionConfig config) {
        ZopimChat.resume(context).start();
        TextView text = new TextView(context);
        PreChatForm form = config == null ? null : config.getPreChatForm();
        text.setText("Chat\n\n" + (form == null ? "" : "Before the chat, please give:\n" + form));
        return text;
    }
}
