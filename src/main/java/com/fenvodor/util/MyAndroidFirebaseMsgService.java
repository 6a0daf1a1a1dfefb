/*
 * Turns each incoming Firebase data message into a system notification. onMessageReceived copies
 * the notification_type, id, title and message entries of the payload map into fields, then
 * createNotification builds a notification whose text is the message and whose ticker is the
 * title, and which opens NotificationActivity when tapped. Every notification is posted with the
 * fixed ID 0, so a newer message replaces one still on screen.
 */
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
import android.support.v4.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenvodor.R;
import com.fenvodor.view.NotificationActivity;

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
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent be used only once; CLEAR_TOP closes any
        // activities above an existing NotificationActivity instead of stacking another one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_ONE_SHOT);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }
        // The payload title is used only as the ticker; the visible title is the app name string,
        // and BigTextStyle lets long message text expand.
        mNotification = notificationBuilder.setTicker(title)
                .setWhen(0L).setContentTitle(getString(R.string.appnameText)).setStyle(new NotificationCompat.BigTextStyle().bigText(MessageBody))
                .setContentText(MessageBody).setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
                .setSound(defaultSoundUri).setContentIntent(pendingIntent).build();

        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).notify(0, mNotification);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Keys missing from the data map yield null, and that null is passed on as the
        // notification text.
        mMessagebody = remoteMessage.getData().toString();
        mNotificationType = remoteMessage.getData().get("notification_type");
        mId = remoteMessage.getData().get("id");
        mTitle = remoteMessage.getData().get("title");
        mMessage = remoteMessage.getData().get("message");
        createNotification(mMessage, mNotificationType, mTitle, mId);
    }
}
