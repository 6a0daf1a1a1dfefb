/*
 * Tests the two ways into live chat from the home screen. The floating chat button shows once the
 * home response turns chat on, and its tap starts SampleChatActivity. The chat helper builds that
 * screen and waits for a fragment in its container. The first build starts a chat, so a second
 * build from the same intent must open on the chat log. The drawer's chat icon starts the
 * library's pre-chat activity instead.
 */
package com.fenvodor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fenvodor.R;
import com.fenvodor.lists.ListsTestBase;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.SampleChatActivity;
import com.zopim.android.sdk.chatlog.ZopimChatLogFragment;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 35: the chat button the home response's chat account turns on, and the drawer's chat icon. */
public class LiveChatTest extends ListsTestBase {

    @Test
    public void chatButtonOpensTheChat() throws Exception {
        MainActivity main = startHome();
        assertEquals(View.VISIBLE, main.mChatButton.getVisibility());
        lastStarted(main);
        main.mChatButton.performClick();
        Intent intent = lastStarted(main);
        assertEquals(SampleChatActivity.class.getName(), intent.getComponent().getClassName());
        // The fragment returned by this first build is not checked; the build only needs to start
        // the chat.
        chat(intent);
        // the chat has started, so the screen opens on its log
        assertTrue(chat(intent) instanceof ZopimChatLogFragment);
    }

    @Test
    public void drawerChatIconOpensThePreChatForm() throws Exception {
        MainActivity main = startHome();
        lastStarted(main);
        main.findViewById(R.id.chat_img).performClick();
        Intent intent = lastStarted(main);
        assertEquals(ZopimChatActivity.class.getName(), intent.getComponent().getClassName());
    }

    private static Fragment chat(Intent intent) throws Exception {
        final SampleChatActivity chat = Robolectric.buildActivity(SampleChatActivity.class, intent).setup().get();
        // The fragment is added after setup, so the helper waits until the container holds one.
        waitFor(() -> chat.getSupportFragmentManager().findFragmentById(R.id.chat_fragment_container) != null);
        return chat.getSupportFragmentManager().findFragmentById(R.id.chat_fragment_container);
    }
}
