/*
 * Runs as a foreground service that raises every equalizer band by a shared boost level. onCreate
 * posts the foreground notification, opens an equalizer on session 0 at top priority and applies
 * the current level. Afterwards, a message with what == 2 sent through the binder from onBind
 * reapplies the level. Callers pass no value; applyBoost re-reads the static AppSettings.boost2
 * each time. So the sender must update that field before it sends.
 */
package com.app.delta.volumeboost;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.media.audiofx.Equalizer;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import androidx.core.app.NotificationCompat;

import com.app.delta.volumeboost.Home.BoosterHomeDialog;
import com.app.delta.volumeboost.Util.NotificationChannelManager;

/**
 * Foreground service that boosts the music output: every band of an equalizer on the global
 * output mix (session 0) is raised by AppSettings.boost2 millibels (0..1500). Message 2 from the
 * home screen applies a new level.
 */
public class BoostServices extends Service {

    private Equalizer equalizer;

    /**
     * The handler runs on the main looper, the same thread as onCreate and onDestroy, so the
     * equalizer is never touched by two threads at once.
     */
    private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Messages with any other code are ignored.
            if (msg.what == 2) {
                applyBoost();
            }
        }
    });

    @Override
    public void onCreate() {
        super.onCreate();
        // Channel setup runs before building the notification, which names channel "1234".
        NotificationChannelManager.createNotificationChannel(this);
        Intent i = new Intent(this, BoosterHomeDialog.class);
        Notification n = new NotificationCompat.Builder(this, "1234")
                .setContentIntent(PendingIntent.getActivity(this, 0, i, 0))
                .setSmallIcon(R.drawable.volume_up)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.notification_booster_on))
                .build();
        // Notification id 1; going foreground right after creation keeps the service running while
        // the app's screens are closed.
        startForeground(1, n);
        // Priority Integer.MAX_VALUE asks for control over other effect users; audio session 0
        // means the global output mix.
        equalizer = new Equalizer(Integer.MAX_VALUE, 0);
        equalizer.setEnabled(true);
        // Applies the stored level at once, so a freshly started service boosts without waiting
        // for a message.
        applyBoost();
    }

    private void applyBoost() {
        BoosterHomeDialog.verboseLog("boost service level " + AppSettings.boost2);
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            // The same level goes to every band, a flat gain; boost2 is at most 1500, so the short
            // cast keeps the value.
            equalizer.setBandLevel(band, (short) AppSettings.boost2);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Clients wrap this binder in a Messenger to send the apply-level message.
        return messenger.getBinder();
    }

    @Override
    public void onDestroy() {
        // Frees the audio effect; any later use of this equalizer throws IllegalStateException, as
        // BoostServicesTest checks.
        equalizer.release();
        super.onDestroy();
    }
}
