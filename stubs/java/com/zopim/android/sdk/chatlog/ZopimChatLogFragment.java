// Stand-in for the Zopim chat SDK: chat log fragment of an ongoing chat, as plain text.
package com.zopim.android.sdk.chatlog;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class ZopimChatLogFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getContext());
        text.setText("Chat in progress");
        return text;
    }
}
