/*
 * Robolectric tests for InAppMessagingFlags. Its nested FourStringMessage must serialize and parse
 * back to an equal message. Its flag methods must read and write the app's
 * com.google.firebase.inappmessaging preferences and the application's manifest meta-data.
 */
package com.google.a.a.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.google.firebase.FirebaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InAppMessagingFlagsTest {

    @Test
    public void fourStringMessageRoundTripsAndRefusesNull() throws Exception {
        InAppMessagingFlags.FourStringMessage message = InAppMessagingFlags.FourStringMessage.newBuilder().setField1("campaign").setField2("instance").setField3("token").setField4("en").build();
        InAppMessagingFlags.FourStringMessage back = InAppMessagingFlags.FourStringMessage.parser().parseFrom(message.toByteArray());
        assertEquals(message, back);
        // Zero bytes carry no fields, so parsing them must give a message equal to the default
        // instance.
        assertEquals(InAppMessagingFlags.FourStringMessage.getDefaultInstance(), InAppMessagingFlags.FourStringMessage.parser().parseFrom(new byte[0]));
        assertThrows(NullPointerException.class, () -> InAppMessagingFlags.FourStringMessage.newBuilder().setField3(null));
    }

    @Test
    public void flagsLiveInTheInAppMessagingPreferencesAndManifestMetaData() {
        Application app = RuntimeEnvironment.getApplication();
        InAppMessagingFlags flags = new InAppMessagingFlags(new FirebaseApp(app));
        flags.setBooleanPreference("auto_init", false);
        // A key that is already set keeps its stored false: getAndSet returns that value and
        // writes nothing, which the direct read of the preferences file confirms.
        assertFalse(flags.getAndSetBooleanPreference("auto_init", true));
        assertFalse(app.getSharedPreferences("com.google.firebase.inappmessaging", 0).getBoolean("auto_init", true));

        assertFalse(flags.isPreferenceSet("fresh"));
        // An unset key takes the given default, which is both returned and stored, so the key
        // counts as set afterwards.
        assertTrue(flags.getAndSetBooleanPreference("fresh", true));
        assertTrue(flags.isPreferenceSet("fresh"));

        Bundle metaData = new Bundle();
        metaData.putBoolean("present", false);
        // Robolectric's mutable package info lets the test install meta-data as the manifest would
        // supply it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        // isManifestFlagSet checks presence only, so a key stored as false still counts.
        // getBooleanManifestValue returns the stored false and uses the default only for an absent
        // key.
        assertTrue(flags.isManifestFlagSet("present"));
        assertFalse(flags.isManifestFlagSet("absent"));
        assertFalse(flags.getBooleanManifestValue("present", true));
        assertTrue(flags.getBooleanManifestValue("absent", true));
    }
}
