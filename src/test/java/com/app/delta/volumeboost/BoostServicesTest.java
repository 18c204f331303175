/*
 * Checks the boost service in Robolectric: a foreground notification on channel "1234", equalizer
 * bands set from AppSettings.boost2 when created, new levels applied by message 2, and the
 * equalizer released on destroy. The level is set in the static field before each step, because
 * the service reads that field and not the message.
 */
package com.app.delta.volumeboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.media.audiofx.Equalizer;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BoostServicesTest {

    @Test
    public void appliesTheLevelInTheForegroundAndMessageTwoChangesIt() throws Exception {
        // Set before create, since onCreate applies the level straight away.
        AppSettings.boost2 = 600;
        ServiceController<BoostServices> controller = Robolectric.buildService(BoostServices.class).create();
        BoostServices service = controller.get();
        assertEquals("1234", shadowOf(service).getLastForegroundNotification().getChannelId());
        // The equalizer is private, so reflection reads the service's own instance to inspect its
        // bands.
        Equalizer equalizer = ReflectionHelpers.getField(service, "equalizer");
        assertEquals(600, equalizer.getBandLevel((short) 0));

        AppSettings.boost2 = 1500;
        // onBind ignores its intent, so null is enough to reach the messenger.
        new Messenger(service.onBind(null)).send(Message.obtain(null, 2));
        // The handler posts to the main looper; idling runs it before the bands are checked.
        shadowOf(Looper.getMainLooper()).idle();
        for (short band = 0; band < equalizer.getNumberOfBands(); band++) {
            assertEquals(1500, equalizer.getBandLevel(band));
        }

        controller.destroy();
        // A released equalizer throws on use, which shows onDestroy freed it.
        assertThrows(IllegalStateException.class, () -> equalizer.getBandLevel((short) 0));
    }
}
