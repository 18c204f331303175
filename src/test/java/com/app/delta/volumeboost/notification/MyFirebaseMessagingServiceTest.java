/*
 * Robolectric tests that start the messaging service with a delivery intent and then read what was
 * posted through the NotificationManager shadow. A message with a title and body must produce a
 * notification on the admin_channel channel whose tap intent opens SplashActivity. A message with
 * only data extras must post nothing.
 */
package com.app.delta.volumeboost.notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.app.delta.volumeboost.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    @Test
    public void aDeliveredMessageBecomesANotificationThatOpensTheApp() {
        Application app = RuntimeEnvironment.getApplication();
        // The action and the title/body extras are what the delivering intent must carry for the
        // service to receive a message that has a notification part.
        Intent delivery = new Intent("com.google.firebase.MESSAGING_EVENT")
                .putExtra("title", "New sounds").putExtra("body", "Try the new boost levels");
        // create() runs the service's setup, and startCommand passes flags 0 and start id 1, so
        // the message is handled synchronously before the asserts.
        Robolectric.buildService(MyFirebaseMessagingService.class, delivery).create().startCommand(0, 1);

        Notification n = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("admin_channel", n.getChannelId());
        assertEquals("New sounds", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Try the new boost levels", n.extras.getString(Notification.EXTRA_TEXT));
        // shadowOf on the PendingIntent returns the intent it wraps, so this checks which activity
        // a tap would start.
        assertEquals(SplashActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    @Test
    public void aDataOnlyMessageShowsNoNotification() {
        Intent delivery = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("offer", "boost");
        Robolectric.buildService(MyFirebaseMessagingService.class, delivery).create().startCommand(0, 1);

        // A size of zero means nothing was posted on any channel.
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).size());
    }
}
