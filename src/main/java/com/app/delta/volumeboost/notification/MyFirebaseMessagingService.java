/*
 * Receives Firebase Cloud Messaging pushes and posts each one that carries a notification part as
 * a system notification that opens SplashActivity when tapped. onMessageReceived builds the tap
 * intent and a random id, and stores the NotificationManager in a field. Then, on Android O and
 * later, it calls setupChannels, which reads that field, so the lookup must stay before the call.
 */
package com.app.delta.volumeboost.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.app.NotificationCompat;

import com.app.delta.volumeboost.R;
import com.app.delta.volumeboost.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Random;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private String TAG = "Notification";
    private NotificationManager notificationManager;
    /**
     * Shared by setupChannels and the builder; the two must match so that posted notifications
     * land on the channel that was created.
     */
    private static final String ADMIN_CHANNEL_ID = "admin_channel";

    public MyFirebaseMessagingService() {
    }

    @Override
    public void onNewToken(String token) {
        // The token is only handed to the superclass; nothing here stores or sends it.
        super.onNewToken(token);
    }

    /**
     * When the app is in the background, FCM shows notification messages itself and this method is
     * not called for them.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // A data-only message has no notification part to show.
        if (remoteMessage.getNotification() == null) {
            return;
        }

        Intent intent = new Intent(this, SplashActivity.class);
        String title = remoteMessage.getNotification().getTitle();
        String body = remoteMessage.getNotification().getBody();

        intent.putExtra("data", "");
        // If SplashActivity is already in the task, the activities above it are closed and it
        // comes to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets the PendingIntent fire once, so a second tap on the same notification
        // does nothing.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
        // Ids fall in 0 to 59999, so each message usually gets its own entry; two messages that
        // draw the same id replace each other.
        int notificationId = new Random().nextInt(60000);

        // This URI goes only to the channel; the builder sets its sound from
        // Settings.System.DEFAULT_NOTIFICATION_URI instead.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Below O the builder's channel id is ignored, and sound, vibration and lights come from
        // setDefaults.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setupChannels(defaultSoundUri);
        }

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, ADMIN_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setStyle(new NotificationCompat.BigPictureStyle()
                        .setSummaryText(body))
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS)
                .setContentIntent(pendingIntent);

        // On O and later, sound, lights and vibration follow the channel's settings, not the
        // builder's.
        notificationManager.notify(notificationId, notificationBuilder.build());
    }

    /**
     * A channel that already exists keeps its importance, sound and vibration; recreating it
     * updates only the name and description, so edits here do not reach existing installs.
     */
    @TargetApi(Build.VERSION_CODES.O)
    private void setupChannels(Uri defaultSoundUri) {
        CharSequence adminChannelName = getString(R.string.notifications_admin_channel_name);
        String adminChannelDescription = getString(R.string.notifications_admin_channel_description);

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build();


        NotificationChannel adminChannel = new NotificationChannel(ADMIN_CHANNEL_ID, adminChannelName, NotificationManager.IMPORTANCE_DEFAULT);
        adminChannel.setDescription(adminChannelDescription);
        adminChannel.setSound(defaultSoundUri, audioAttributes);
        adminChannel.enableLights(true);
        adminChannel.setLightColor(Color.RED);
        adminChannel.enableVibration(true);
        // Durations in milliseconds alternate wait and vibrate, starting with a wait: wait 100,
        // buzz 200, wait 300 and so on, 2800 ms in total.
        adminChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

        if (notificationManager != null) {
            notificationManager.createNotificationChannel(adminChannel);
        }
    }
}
