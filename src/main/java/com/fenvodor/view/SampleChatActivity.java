/*
 * Hosts a live chat screen built on the Zopim Chat SDK inside chat_fragment_container. On a fresh
 * start it resumes an existing conversation in three cases: ChatWidgetService was running, the
 * launch intent asks to resume, or the SDK reports a chat that has not ended. Otherwise it shows a
 * pre-chat form in which every field is required and editable. On Android 6.0 and above it first
 * opens the settings screen for drawing over other apps when that permission is missing.
 */
package com.fenvodor.view;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.fenvodor.R;
import com.fenvodor.util.CustomBackground;
import com.fenvodor.util.MyApplication;
import com.zopim.android.sdk.api.Chat;
import com.zopim.android.sdk.api.ZopimChat;
import com.zopim.android.sdk.chatlog.ZopimChatLogFragment;
import com.zopim.android.sdk.prechat.ChatListener;
import com.zopim.android.sdk.prechat.PreChatForm;
import com.zopim.android.sdk.prechat.ZopimChatFragment;
import com.zopim.android.sdk.widget.ChatWidgetService;

/*
 * Chat screen using the Zopim Chat SDK.
 * Resumes an ongoing chat, or shows a PreChatForm in a ZopimChatFragment.
 */
public class SampleChatActivity extends BaseActivity implements ChatListener {
    /**
     * Request code for the overlay settings screen, matched in onActivityResult.
     */
    public static final int REQUEST_CODE = 65535;
    /**
     * Start / resume chat rooms here, if necessary.
     */
    private void resumeChat() {
        // The log fragment is looked up by its class-name tag, so one the fragment manager has
        // already restored is reused instead of being added a second time.
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment chatLogFragment = fragmentManager.findFragmentByTag(
                ZopimChatLogFragment.class.getName());
        if (chatLogFragment == null) {

            /**
             * Render ChatLog, showing ongoing conversation to the user.
             */
            chatLogFragment = new ZopimChatLogFragment();

            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.add(
                    R.id.chat_fragment_container,
                    chatLogFragment,
                    ZopimChatLogFragment.class.getName());
            transaction.commit();
        }

    }

    /** Checking For the Over lay Option. */
    public void checkDrawOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The settings screen is opened only when the permission is missing, and its package
            // URI points it at this app.
            if (!Settings.canDrawOverlays(this)) {
                final Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getApplicationContext().getPackageName()));
                startActivityForResult(intent, REQUEST_CODE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (Settings.canDrawOverlays(this)) {
                    /** After Activating the chat App. */
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sample_chat);
        // Register google analytics.
        MyApplication.getDefaultTracker("Chat Screen");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The theme colour string is parsed with Color.parseColor, so an unknown format throws at
        // startup.
        toolbar.setBackgroundColor(Color.parseColor(CustomBackground.mThemeColor));

        checkDrawOverlayPermission();

        // Skipped on recreation, because the fragment manager restores whichever chat fragment was
        // already in the container.
        if (savedInstanceState == null) {
            // stopService returns true only if the service was running, so this one call both
            // stops the widget and shows that a chat was in progress.
            if (stopService(new Intent(this, ChatWidgetService.class))) {
                /**
                 * ChatWidgetService was running and now been stopped.
                 * Resume Chat.
                 */
                resumeChat();

            } else if (getIntent() != null && "zopim.action.RESUME_CHAT".equals(getIntent().getAction())) {
                /**
                 * Intent to resume chat arrived from ChatWidgetService.
                 */
                resumeChat();

            } else if (!ZopimChat.resume(this).hasEnded()) {
                /**
                 * There is an ongoing chat.
                 */
                resumeChat();

            } else {

                PreChatForm preChatForm = new PreChatForm.Builder()
                        .name(PreChatForm.Field.REQUIRED_EDITABLE)
                        .email(PreChatForm.Field.REQUIRED_EDITABLE)
                        .phoneNumber(PreChatForm.Field.REQUIRED_EDITABLE)
                        .department(PreChatForm.Field.REQUIRED_EDITABLE)
                        .message(PreChatForm.Field.REQUIRED_EDITABLE)
                        .build();

                /**
                 * Render ZopimChatFragment, presenting PreChatForm to the user.
                 */
                ZopimChatFragment prechatFormFragment = ZopimChatFragment.newInstance(
                        new ZopimChat.SessionConfig().preChatForm(preChatForm));

                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                // Replace, rather than add, removes any fragment already in the container before
                // the form is shown.
                transaction.replace(R.id.chat_fragment_container,
                        prechatFormFragment,
                        ZopimChatFragment.class.getName());
                transaction.commit();
            }
        }
    }

    @Override
    public void onChatLoaded(Chat chat) {
    }

    @Override
    public void onChatInitialized() {
    }

    @Override
    public void onChatEnded() {

    }
}
