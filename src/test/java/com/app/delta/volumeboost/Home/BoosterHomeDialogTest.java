/*
 * Exercises the home screen under Robolectric. A real BoostServices instance is created before
 * each test and wired so that binding to it reaches its messenger. The tests drive the
 * first-launch warning, the boost and volume bars, notification modes, the stop button, the
 * options menu, sharing, the rate dialog, ads and the settings screen. Each case writes default
 * SharedPreferences before opening the screen, because the screen reads them when it opens.
 * Helpers idle the main looper after each action, so posted work and dialogs are complete before
 * assertions.
 */
package com.app.delta.volumeboost.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.media.audiofx.Equalizer;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.app.delta.volumeboost.AppOptions.ActivityOptions;
import com.app.delta.volumeboost.BoostServices;
import com.app.delta.volumeboost.R;
import com.facebook.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BoosterHomeDialogTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);
    /**
     * The started service's equalizer, read in the boost bar test to see the level that reached
     * the bands.
     */
    private Equalizer equalizer;

    /** The platform's part: the started BoostServices exists, and binding to it reaches its messenger. */
    @Before
    public void createBoostService() {
        // Created, not only declared, so onCreate runs and its equalizer exists before any home
        // screen binds.
        BoostServices service = Robolectric.buildService(BoostServices.class).create().get();
        equalizer = ReflectionHelpers.getField(service, "equalizer");
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, BoostServices.class),
                new ComponentName(app, BoostServices.class), service.onBind(null));
    }

    /**
     * warned marks the warning as already accepted (warnedLastVersion 1), so tests that are not
     * about the warning see no dialog.
     */
    private BoosterHomeDialog open(boolean warned) {
        if (warned) {
            prefs.edit().putInt("warnedLastVersion", 1).apply();
        }
        BoosterHomeDialog home = Robolectric.buildActivity(BoosterHomeDialog.class).setup().get();
        // Lets posted work, such as service binding and first dialogs, finish before the test
        // looks at the screen.
        idle();
        return home;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setProgress reports fromUser false to the listener, so the listener is called again with
     * true, as a finger drag would.
     */
    private static void drag(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, progress, true);
        idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Counts log lines with tag "BoosterHomeDialog" and text "Interstitial ad displayed."; the
     * screen writes this line each time it shows an interstitial.
     */
    private static long interstitialsShown() {
        return ShadowLog.getLogsForTag("BoosterHomeDialog").stream()
                .filter(log -> log.msg.equals("Interstitial ad displayed.")).count();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        idle();
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Drains Robolectric's stopped-service queue and keeps the last entry, so calling it once
     * first clears older stops before the action under test.
     */
    private String stoppedService() {
        Intent intent;
        String last = null;
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            last = intent.getComponent().getClassName();
        }
        return last;
    }

    @Test
    public void warningZeroesBoostUntilAcceptedOncePerVersionCancelOrBackCloses() {
        // Any stored boost, here 900, must be cleared while the warning is shown.
        prefs.edit().putInt("boost2", 900).apply();
        open(false);
        // No warnedLastVersion is stored, so opening shows the warning.
        AlertDialog warning = latestDialog();
        assertEquals(app.getString(R.string.warn_text), ((TextView) warning.findViewById(android.R.id.message)).getText());
        assertEquals(0, prefs.getInt("boost2", -1));
        press(warning, DialogInterface.BUTTON_POSITIVE);
        // Accepting stores 1, so the same version does not warn again; the next open shows no new
        // dialog, and the latest one is still this warning.
        assertEquals(1, prefs.getInt("warnedLastVersion", 0));
        open(false);
        assertEquals(warning, latestDialog());

        prefs.edit().remove("warnedLastVersion").apply();
        BoosterHomeDialog home = open(false);
        // Declining the warning closes the screen.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());
        home = open(false);
        // Cancelling it, as the back key would, closes the screen as well.
        latestDialog().cancel();
        idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void boostBarSavesLevelRunsTheServiceAndIsClampedToTheMaximum() {
        BoosterHomeDialog home = open(true);
        SeekBar boost = home.findViewById(R.id.sb_boost);
        // The bar's maximum is maximumBoost × 100, so 10000 at the default 100; progress 5000 is
        // 50%, and 5000 × 1500 / 10000 gives a stored level of 750.
        drag(boost, 5000);
        assertEquals(750, prefs.getInt("boost2", 0));
        assertEquals("Boost: 50%", text(home, R.id.tv_boost));
        // A level above 0 starts BoostServices.
        assertEquals(BoostServices.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        drag(boost, 8000);
        // 8000 / 10000 × 1500 = 1200 millibels, and it reaches the service's equalizer through the
        // bound messenger.
        assertEquals(1200, equalizer.getBandLevel((short) 0));
        // Clears stops queued earlier so the next check sees only the stop caused by dragging to
        // 0.
        stoppedService();
        // Level 0 stops the service.
        drag(boost, 0);
        assertEquals(BoostServices.class.getName(), stoppedService());
        assertEquals("Boost: 0%", text(home, R.id.tv_boost));

        // A stored 1500 with maximumBoost "60" exceeds the allowed 60% of 1500, which is 900.
        prefs.edit().putInt("boost2", 1500).putString("maximumBoost", "60").apply();
        boost = open(true).findViewById(R.id.sb_boost);
        // 60 × 100 = 6000.
        assertEquals(6000, boost.getMax());
        // The stored level is cut to 900, and the bar shows it at its maximum: 900 / 1500 × 10000
        // = 6000.
        assertEquals(900, prefs.getInt("boost2", 0));
        assertEquals(6000, boost.getProgress());
    }

    @Test
    public void volumeBarAndKeysSetTheMusicVolume() {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The volume row is hidden unless volumeControl is true.
        assertEquals(View.GONE, open(true).findViewById(R.id.layout_volume).getVisibility());
        prefs.edit().putBoolean("volumeControl", true).apply();
        BoosterHomeDialog home = open(true);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_volume).getVisibility());
        SeekBar volume = home.findViewById(R.id.sb_volume);
        // Progress is a percentage of the music stream's maximum; the test expects 50 to give
        // volume 7.
        volume.setProgress(50);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals("Vol.: 50%", text(home, R.id.tv_volume));
        // A volume-up key raises the stream by one step, to 8, and the bar follows at 54.
        home.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertEquals(8, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertEquals(54, volume.getProgress());
    }

    @Test
    public void statusNotificationFollowsItsMode() {
        // Mode "2" posts the notification even at boost 0, with the "off" text.
        prefs.edit().putString("notification", "2").apply();
        open(true);
        Notification n = shadowOf(notifications).getNotification(1);
        assertEquals("1234", n.getChannelId());
        assertEquals(app.getString(R.string.notification_booster_off), n.extras.getString(Notification.EXTRA_TEXT));
        // Tapping the notification reopens the home screen.
        assertEquals(BoosterHomeDialog.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());

        // Mode "1" shows an ongoing notification only while boosting; dropping the level to 0
        // removes it.
        prefs.edit().putString("notification", "1").putInt("boost2", 750).apply();
        BoosterHomeDialog home = open(true);
        n = shadowOf(notifications).getNotification(1);
        assertEquals(app.getString(R.string.notification_booster_on), n.extras.getString(Notification.EXTRA_TEXT));
        assertTrue((n.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        drag(home.findViewById(R.id.sb_boost), 0);
        assertEquals(0, shadowOf(notifications).size());

        // Mode "0" shows none, even at level 750.
        prefs.edit().putString("notification", "0").putInt("boost2", 750).apply();
        open(true);
        assertEquals(0, shadowOf(notifications).size());
    }

    @Test
    public void stopEndsTheServiceClearsNotificationsAndLeaves() {
        // Boosting in mode "2" gives the stop button a running service and a notification to
        // clear.
        prefs.edit().putString("notification", "2").putInt("boost2", 750).apply();
        BoosterHomeDialog home = open(true);
        stoppedService();
        home.findViewById(R.id.stop_app).performClick();
        assertEquals(BoostServices.class.getName(), stoppedService());
        // The home activity is the ServiceConnection, so finding it among the unbound connections
        // shows stop unbound the service.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(home));
        assertEquals(0, shadowOf(notifications).size());
        assertTrue(home.isFinishing());
    }

    /**
     * Opens the options list from the config button and clicks the given position; positions 0 to
     * 4 are help, settings, more apps, privacy and close.
     */
    private static void choose(BoosterHomeDialog home, int item) {
        home.findViewById(R.id.config).performClick();
        latestDialog().getListView().performItemClick(null, item, item);
        idle();
    }

    @Test
    public void optionsMenuItemsOpenHelpSettingsStorePrivacyAndClose() {
        BoosterHomeDialog home = open(true);
        choose(home, 0);
        assertEquals(app.getString(R.string.helptext), ((TextView) latestDialog().findViewById(android.R.id.message)).getText());
        choose(home, 1);
        assertEquals(ActivityOptions.class.getName(), next().getComponent().getClassName());
        choose(home, 2);
        assertEquals("market://developer?id=Example+Studio", next().getDataString());
        choose(home, 3);
        assertTrue(next().getDataString().startsWith("https://www.freeprivacypolicy.com/"));
        choose(home, 4);
        // Opening home shows one interstitial, and the close item shows a second, so the count is
        // 2.
        assertEquals(2, interstitialsShown());

        // no store app: More apps falls back to the browser
        String browserLink = "https://play.google.com/store/apps/developer?id=Example+Studio";
        // With activity checking on, starting an intent no activity can handle fails, so the
        // market: link cannot open.
        shadowOf(app).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // Only the https store link gets a resolving activity, so the fallback to it can start.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(browserLink)), browser);
        choose(home, 2);
        assertEquals(browserLink, next().getDataString());
    }

    @Test
    public void shareOffersTheStoreLinkAsPlainText() {
        open(true).findViewById(R.id.sharesb).performClick();
        // Sharing goes through a chooser; the real share intent travels inside it as EXTRA_INTENT.
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.app.delta.volumeboost",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateDialogComesOnTheFifthLaunchAndNoStopsIt() {
        // Four launches show no dialog, because each open counts one launch and the rate prompt
        // waits for the fifth.
        for (int launch = 1; launch <= 4; launch++) {
            open(true);
        }
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
        open(true);
        AlertDialog rate = latestDialog();
        assertEquals(app.getString(R.string.rate_app_msg), ((TextView) rate.findViewById(android.R.id.message)).getText());
        // No turns the prompt off for good, so a sixth launch adds no dialog and the shown count
        // stays 1.
        press(rate, DialogInterface.BUTTON_NEGATIVE);
        open(true);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void adsFillTheirContainers() {
        BoosterHomeDialog home = open(true);
        assertTrue(((LinearLayout) home.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        LinearLayout nativeAd = home.findViewById(R.id.native_ad_container);
        assertEquals("Sample advertiser", ((TextView) nativeAd.findViewById(R.id.native_ad_title)).getText());
        // One interstitial is shown when the screen opens.
        assertEquals(1, interstitialsShown());
    }

    @Test
    public void settingsScreenChangesHomeOnItsNextResume() {
        ActivityOptions options = Robolectric.buildActivity(ActivityOptions.class).setup().get();
        assertTrue(((LinearLayout) options.findViewById(R.id.banner_container)).getChildAt(0) instanceof AdView);
        // The options activity hosts its preference screen in R.id.container; changing preferences
        // there writes the default SharedPreferences the home screen reads.
        PreferenceFragment screen = (PreferenceFragment) options.getFragmentManager().findFragmentById(R.id.container);
        ((ListPreference) screen.findPreference("maximumBoost")).setValue("40");
        ((ListPreference) screen.findPreference("notification")).setValue("2");
        ((CheckBoxPreference) screen.findPreference("volumeControl")).setChecked(true);

        // A new home screen reads the changed values when it opens.
        BoosterHomeDialog home = open(true);
        // maximumBoost "40" gives a bar maximum of 40 × 100 = 4000, and mode "2" posts one
        // notification.
        assertEquals(4000, ((SeekBar) home.findViewById(R.id.sb_boost)).getMax());
        assertEquals(1, shadowOf(notifications).size());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_volume).getVisibility());
    }
}
