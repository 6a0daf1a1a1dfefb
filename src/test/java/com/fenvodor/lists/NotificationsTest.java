/*
 * Covers the three ways notifications reach the customer. The bell test signs in, places an order
 * and expects the new order's message and product in the first row of NotificationActivity's list.
 * The push test hands a data payload straight to the Firebase message service and reads the posted
 * Android notification through Robolectric's shadow. The token test checks that a refresh stores
 * the current Firebase token in the "fcm_token" preference.
 */
package com.fenvodor.lists;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenvodor.R;
import com.fenvodor.util.MyAndroidFirebaseInstanceIdService;
import com.fenvodor.util.MyAndroidFirebaseMsgService;
import com.fenvodor.util.SharedPreference;
import com.fenvodor.view.MainActivity;
import com.fenvodor.view.NotificationActivity;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class NotificationsTest extends ListsTestBase {

    @Test
    public void bellOpensTheCustomersNotifications() throws Exception {
        MainActivity main = startSignedIn(DEMO_EMAIL, DEMO_PASSWORD);
        // Placing an order creates the entry the list later shows, and its number goes into the
        // expected message.
        String number = placeOrder("6");
        assertEquals(View.VISIBLE, main.mNotificationImage.getVisibility());
        // Empties the started-activity record so the next call sees only what the bell tap starts.
        lastStarted(main);
        main.mNotificationImage.performClick();
        Intent intent = lastStarted(main);
        assertEquals(NotificationActivity.class.getName(), intent.getComponent().getClassName());

        NotificationActivity notifications = Robolectric.buildActivity(NotificationActivity.class, intent).setup().get();
        final RecyclerView list = (RecyclerView) notifications.findViewById(R.id.notification_list_view);
        // The list fills after its response arrives, so the rows are read only once one exists.
        waitFor(() -> list.getChildCount() > 0);
        View row = list.getChildAt(0);
        // Row 0 is expected to be the order just placed.
        assertEquals("Your order " + number + " has been placed", ((TextView) row.findViewById(R.id.notification_message)).getText().toString());
        assertEquals("Canvas Tote Bag", ((TextView) row.findViewById(R.id.notification_product)).getText().toString());
    }

    @Test
    public void pushMessageShowsANotificationThatOpensTheList() throws Exception {
        // The payload keys the service reads; no notification block is sent, only data.
        Map<String, String> data = new HashMap<>();
        data.put("notification_type", "1");
        data.put("id", "6");
        data.put("title", "Order update");
        data.put("message", "Your order has been shipped");
        Robolectric.buildService(MyAndroidFirebaseMsgService.class).create().get().onMessageReceived(new RemoteMessage(data));

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow looks notifications up by id, so the service is expected to post this one
        // under id 0.
        Notification notification = shadowOf(manager).getNotification(0);
        assertEquals("Your order has been shipped", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent is the one the pending intent wraps, so it shows which screen a tap
        // opens.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void tokenRefreshKeepsTheToken() {
        Robolectric.buildService(MyAndroidFirebaseInstanceIdService.class).create().get().onTokenRefresh();
        assertEquals(FirebaseInstanceId.getInstance().getToken(), SharedPreference.getInstance().getValue("fcm_token"));
    }
}
