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
public class zzaTest {

    @Test
    public void fourStringMessageRoundTripsAndRefusesNull() throws Exception {
        zza.zza_2 message = zza.zza_2.zza().zza("campaign").zzb("instance").zzc("token").zzd("en").build();
        zza.zza_2 back = zza.zza_2.zzc().parseFrom(message.toByteArray());
        assertEquals(message, back);
        assertEquals(zza.zza_2.zzb(), zza.zza_2.zzc().parseFrom(new byte[0]));
        assertThrows(NullPointerException.class, () -> zza.zza_2.zza().zzc(null));
    }

    @Test
    public void flagsLiveInTheInAppMessagingPreferencesAndManifestMetaData() {
        Application app = RuntimeEnvironment.getApplication();
        zza flags = new zza(new FirebaseApp(app));
        flags.zza("auto_init", false);
        assertFalse(flags.zzb("auto_init", true));
        assertFalse(app.getSharedPreferences("com.google.firebase.inappmessaging", 0).getBoolean("auto_init", true));

        assertFalse(flags.zza("fresh"));
        assertTrue(flags.zzb("fresh", true));
        assertTrue(flags.zza("fresh"));

        Bundle metaData = new Bundle();
        metaData.putBoolean("present", false);
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = metaData;
        assertTrue(flags.zzb("present"));
        assertFalse(flags.zzb("absent"));
        assertFalse(flags.zzd("present", true));
        assertTrue(flags.zzd("absent", true));
    }
}
