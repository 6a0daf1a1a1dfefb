package com.fenvodor.util;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.aa;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.a_2;
import com.fenvodor.R;
import com.fenvodor.view.NotificationActivity;

/**
 * Turns each incoming message into a notification that opens NotificationActivity.
 */
public class MyAndroidFirebaseMsgService extends FirebaseMessagingService {
    private static final String TAG = "MyAndroidFCMService";

    private String mNotificationType;
    private String mMessage;
    private String mTitle;
    private String mId;
    private String mMessagebody;

    private Notification mNotification;

    private void createNotification(String MessageBody, String notificationType, String title, String id) {
        Intent notificationIntent = new Intent(this, NotificationActivity.class);
        // If NotificationActivity is already in the task, the activities above it are closed and
        // it is brought to the front.
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        aa.d notificationBuilder = new aa.d(this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            notificationBuilder.a(R.mipmap.ic_launcher);
        } else {
            notificationBuilder.a(R.mipmap.ic_launcher);
        }
        // The notification is posted with id 0, so each new message replaces the one already
        // shown.
        mNotification = notificationBuilder.c(title)
                .a(0L).a(getString(R.string.appnameText)).a(new aa.c().a(MessageBody))
                .b(MessageBody).a(true)
                .a(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .a(defaultSoundUri).a(pendingIntent).a();

        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, mNotification);
    }

    @Override
    public void onMessageReceived(a_2 remoteMessage) {
        mMessagebody = remoteMessage.a().toString();
        mNotificationType = remoteMessage.a().get("notification_type");
        mId = remoteMessage.a().get("id");
        mTitle = remoteMessage.a().get("title");
        mMessage = remoteMessage.a().get("message");
        // The fields live on the service instance and are overwritten by each message.
        createNotification(mMessage, mNotificationType, mTitle, mId);
    }
}
