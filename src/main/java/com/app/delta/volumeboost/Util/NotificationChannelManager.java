/*
 * Registers a high-importance notification channel with id "1234" whose lights, vibration and
 * sound are all off. Before Android O it does nothing, since channels exist only from O on.
 */
package com.app.delta.volumeboost.Util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

public class NotificationChannelManager {
    public static void createNotificationChannel(Context context) {
        // Create the Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "VolumeBooster";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel channel = new NotificationChannel("1234", name, importance);
            channel.enableLights(false);
            channel.enableVibration(false);
            // A null sound keeps this channel silent even though its importance is high.
            channel.setSound(null, null );
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Once the channel exists, calling this again updates only its name and
                // description, not its sound or importance.
                notificationManager.createNotificationChannel(channel);
            }
        }
    }
}
