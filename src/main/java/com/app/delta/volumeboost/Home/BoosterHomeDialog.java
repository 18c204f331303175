/*
 * Runs the booster's main screen: a boost seek bar, an optional volume seek bar for the music
 * stream, a background service that does the boosting, an ongoing notification and several ad
 * placements. onCreate builds the views and loads the ads once. Each onResume then runs a fixed
 * sequence: it may show the per-version warning, loads and clamps the stored boost, positions the
 * boost bar, starts or stops the service, refreshes the notification and sets up the volume bar.
 * The boost level lives in the shared AppSettings.boost2 and in preferences on a 0 to 1500 scale,
 * while the seek bar uses 0 to boostConstant, and the range helpers convert between the two with
 * integer rounding. The service is reached through a bound Messenger, and sendMessage silently
 * drops messages until onServiceConnected has supplied it.
 */
package com.app.delta.volumeboost.Home;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.app.delta.volumeboost.AppOptions.ActivityOptions;
import com.app.delta.volumeboost.AppOptions.AppOptions;
import com.app.delta.volumeboost.AppSettings;
import com.app.delta.volumeboost.BoostServices;
import com.app.delta.volumeboost.CustomListener.AcceptWarnClickListener;
import com.app.delta.volumeboost.CustomListener.BoostSeekBarListeners;
import com.app.delta.volumeboost.CustomListener.CancelWarnClickListener;
import com.app.delta.volumeboost.CustomListener.acceptHelpClickListener;
import com.app.delta.volumeboost.CustomListener.onCancelListener;
import com.app.delta.volumeboost.CustomListener.onCancelWarnListener;
import com.app.delta.volumeboost.CustomListener.volumeSeekBarListeners;
import com.app.delta.volumeboost.R;
import com.app.delta.volumeboost.Util.NotificationChannelManager;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.kobakei.ratethisapp.RateThisApp;

import eu.gsottbauer.equalizerview.EqualizerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Passed as the ServiceConnection in serviceBind, so the two callbacks below keep the messenger
 * field in step with the binding.
 */
public class BoosterHomeDialog extends AppCompatActivity implements ServiceConnection {
    /**
     * Gates every verboseLog call; it is static, so the static notification helpers obey it too.
     */
    private static boolean loggingBoolean = true;

    // versions
    public int currentVersionCode;

    //Audio
    public AudioManager audioManager;

    // UI
    TextView tv_boost;
    TextView tv_volume;
    EqualizerView equalizer_view;
    SeekBar sb_boost;
    SeekBar sb_volume;
    LinearLayout layout_volume;

    /**
     * Seek-bar resolution: a progress equal to boostConstant means 100 percent, so 10000 gives
     * steps of 0.01 percent and keeps the conversions below in integer arithmetic.
     */
    private int boostConstant = 10000;
    /**
     * True while the custom volume bar is shown; onKeyDown reads it to decide whether the system
     * volume panel should appear.
     */
    private boolean volumeVisibility = true;
    
    /**
     * Set by onKeyDown after a hardware volume key changes the stream, and cleared by
     * setVolumeString and at the start of each onResume.
     */
    public boolean volumeWasSet;


    public AppSettings appSettings;
    public SharedPreferences sharedPreferences;
    /**
     * Client side of the service's Messenger; null before onServiceConnected and after a
     * disconnect or serviceStop.
     */
    private Messenger messenger;
    /**
     * Records that bindService was requested, not that the connection has arrived, so unbinding is
     * driven by this flag alone.
     */
    private boolean bound;

    //Facebook Adds
    private InterstitialAd interstitialAd;

    //Button share
    Button Sharesb;

    AdView adbanneView;
    private LinearLayout adViewn;
    private boolean isAdLoaded = false;
    private NativeAd nativeAd;
    private LinearLayout nativeAdContainer;

    /**
     * Tag for the ad callbacks only; the booster's own messages use the fixed "VolumeBooster" tag.
     */
    private final String TAG = BoosterHomeDialog.class.getSimpleName();
    int loadScreen = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preferences are loaded first because the version check, onResume and setupVolumeBar all
        // read them.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // The version code drives the once-per-version warning; if the lookup fails it falls
            // back to 0, which equals that check's default, so with nothing stored the warning is
            // not shown.
            currentVersionCode = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            currentVersionCode = 0;
        }
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.activity_main_naddsh);
        sb_volume = findViewById(R.id.sb_volume);
        sb_boost = findViewById(R.id.sb_boost);
        layout_volume = findViewById(R.id.layout_volume);
        tv_volume = findViewById(R.id.tv_volume);
        tv_boost = findViewById(R.id.tv_boost);
        equalizer_view = findViewById(R.id.equalizer_view);
        adbanneView = new AdView(this, getResources().getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);

        findViewById(R.id.stop_app).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stop button: tries the interstitial (nothing happens unless one is loaded),
                // stops and unbinds the service, clears the app's notifications, then leaves the
                // screen through onBackPressed.
                showinterstitialfb();
                serviceStop();
                try {
                    NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    // This also removes the ongoing notification from sendNotification, which the
                    // user cannot swipe away.
                    mNotificationManager.cancelAll();
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                onBackPressed();
            }
        });

        findViewById(R.id.config).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createOptionDialog(BoosterHomeDialog.this);
            }
        });
        LinearLayout bannerContainer = findViewById(R.id.banner_container);
        // The banner is attached to its container before loadAd so it has a place to render once
        // the ad arrives.
        bannerContainer.addView(adbanneView);
        adbanneView.loadAd();
        loadInterstitialfb();
        loadNativeAd();
        // Keeps the activity open when the user taps outside it, as a dialog-style window would
        // otherwise allow.
        setFinishOnTouchOutside(false);

        appSettings = new AppSettings(false);

// volume control defaults to on for Kindle Fire devices
        sharedPreferences.edit().putBoolean("volumeControl", sharedPreferences.getBoolean("volumeControl", AppOptions.isKindleFire())).apply();

        // The two numbers are the RateThisApp thresholds for days since install and number of
        // launches that the library uses to decide when to offer the rating dialog.
        RateThisApp.Config config = new RateThisApp.Config(2,5);

        config.setTitle(R.string.rate_app_titles);
        config.setMessage(R.string.rate_app_msg);
        config.setYesButtonText(R.string.rate_app_yess);
        config.setNoButtonText(R.string.rate_app_number);
        config.setCancelButtonText(R.string.rate_app_laters);
        RateThisApp.init(config);
        // Lets the library record this launch; it runs before showRateDialogIfNeeded so that check
        // sees the updated count.
        RateThisApp.onCreate(this);

        //Share_app
        Sharesb = findViewById(R.id.sharesb);

        // Check if needs to show the dialog
        RateThisApp.showRateDialogIfNeeded(this);

        Sharesb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                try {
                    // Builds a plain-text share of the app's own store page, derived from the
                    // package name, inside a chooser titled with the app name; any failure, such
                    // as no app that can receive it, is swallowed.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
                    String shareSub = "Share app";

                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.app_name)));

                } catch (Exception e) {
                    e.getMessage();
                }

            }
        });

        // Created in onCreate so the channel exists before onResume can post the first
        // notification through doNotify.
        NotificationChannelManager.createNotificationChannel(this);

    }


    @Override
    protected void onResume() {
        super.onResume();
// warn the user once per app version
        checkIfWarned();
        // Cleared each time the screen returns, before the key handler can set it again.
        volumeWasSet = false;
        // Runs after checkIfWarned because the warning dialog zeroes and saves the boost, so the
        // value loaded here already reflects that reset.
        appSettings.setupBoost2(sharedPreferences);
        verboseLog("loaded boost = " + AppSettings.boost2);
        int maximumBoost = AppOptions.getMaximumBoost(sharedPreferences);

        // The bar's maximum scales with the allowed maximum boost percentage: maximumBoost 100
        // gives 10000, and 50 gives 5000.
        sb_boost.setMax(boostConstant * maximumBoost / 100);
        sb_boost.getThumb().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
        sb_boost.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        // The same limit on the stored 0 to 1500 scale: maximumBoost 50 allows 750, so a saved
        // 1200 becomes 750.
        if (AppSettings.boost2 > maximumBoost * 1500 / 100) {
// the stored boost may be higher than the currently allowed
// maximum, so clamp it to that maximum
            AppSettings.boost2 = 1500 * maximumBoost / 100;
            appSettings.saveBoost2(sharedPreferences);
        }
        // setupEq reads the bar position from preferences rather than from AppSettings.boost2,
        // which is why the clamped value is saved before it.
        setupEq();
        // Uses the freshly loaded boost to start or stop the service; doNotify then makes the
        // notification match the same state.
        needService();
        doNotify(this, sharedPreferences, (NotificationManager) getSystemService(NOTIFICATION_SERVICE), appSettings);
        setupVolumeBar();
    }


    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
// This is called when the connection with the service has been
// established, giving us the object we can use to
// interact with the service.  We are communicating with the
// service using a Messenger, so here we get a client-side
// representation of that from the raw IBinder object.
        verboseLog("connected");
        messenger = new Messenger(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
// This is called when the connection with the service has been
// unexpectedly disconnected -- that is, its process crashed.
        verboseLog("disconnected");
        messenger = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // volumeVisibility is true while our own volume bar is shown, so the system volume panel
        // flag is passed only when that bar is hidden.
        boolean showUi = !volumeVisibility;
        verboseLog("Max vol: " + audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        verboseLog("Previous vol: " + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
// show the system volume UI only when our own volume bar is hidden
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_UP:
                // Only the music stream moves, one step per key press; returning true below
                // consumes the key so the system does not adjust a stream as well.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, showUi ? AudioManager.FLAG_SHOW_UI : 0);
                volumeWasSet = true;
                break;

            case KeyEvent.KEYCODE_VOLUME_DOWN:
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, showUi ? AudioManager.FLAG_SHOW_UI : 0);
                volumeWasSet = true;
                break;

            default:
                // Any other key gets the default handling, so Back and the other keys behave as
                // usual.
                return super.onKeyDown(keyCode, event);

        }
        verboseLog("Actual vol: " + audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        // Re-reads the resulting stream volume to move the bar and label; through setVolumeString
        // this also clears volumeWasSet again.
        setCurrentVolume();
        return true;
    }

    private void checkIfWarned() {
        verboseLog("version " + currentVersionCode);
// check if the user has been warned about
// the dangers of the volume booster for this version
        if (sharedPreferences.getInt("warnedLastVersion", 0) != currentVersionCode) {
            createWarningDialog();
        }
    }

    /**
     * Forces the boost to zero in AppSettings, in preferences, on the bar and, through message 2,
     * at the service if it is connected, before the user has answered; what accepting or
     * cancelling does is left to the listener classes.
     */
    private void createWarningDialog() {
        AlertDialog textBox = new AlertDialog.Builder(this).create();
        AppSettings.boost2 = 0;
        appSettings.saveBoost2(sharedPreferences);
        sb_boost.setProgress(0);
        sendMessage(2, 0, 0);
        textBox.setTitle(getString(R.string.warn_title));
        textBox.setMessage(getString(R.string.warn_text));
        textBox.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.accept), new AcceptWarnClickListener(this));
        textBox.setButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel), new CancelWarnClickListener(this));
        textBox.setOnCancelListener(new onCancelWarnListener(this));
        textBox.show();
    }

    /**
     * Help text with a single accept button; dismissing with Back goes to onCancelListener
     * instead.
     */
    private void createHelpDialog(String title, String text) {
        AlertDialog textBox = new AlertDialog.Builder(this).create();
        textBox.setTitle(title);
        textBox.setMessage(text);
        textBox.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.accept), new acceptHelpClickListener(this));
        textBox.setOnCancelListener(new onCancelListener(this));
        textBox.show();
    }

    private void createOptionDialog(final BoosterHomeDialog boosterHomeDialog) {
        String[] itemNames = {getString(R.string.help),
               getString(R.string.appSetting),
               getString(R.string.more_apps),
                getString(R.string.privacy_text),
                getString(R.string.close)};
        // The switch indexes must match the order of itemNames: 0 help, 1 settings screen, 2 more
        // apps, 3 privacy page, 4 close. Tapping an item dismisses the list itself, so Close only
        // tries the interstitial.
        AlertDialog dialog = new AlertDialog.Builder(this).setItems(itemNames, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        boosterHomeDialog.createHelpDialog(getString(R.string.help_titles), getString(R.string.helptext));
                        break;
                    case 1:
                        boosterHomeDialog.startActivity(new Intent(boosterHomeDialog, ActivityOptions.class));
                        break;
                    case 2:
                        boosterHomeDialog.showMoreApps(true);
                        break;
                    case 3:
                        // Opens the privacy page in a viewer; failures such as no browser being
                        // installed are swallowed, so the tap does nothing.
                        try {
                            Uri uri = Uri.parse("https://www.freeprivacypolicy.com/privacy/view/00000000000000000000000000000000");
                            Intent i = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(i);
                        } catch (Exception e) {

                        }
                        break;
                    case 4:
                        showinterstitialfb();
                     break;
                    default:
                        break;
                }
            }

        }).create();
        dialog.setTitle(getString(R.string.options_title));
        dialog.show();

    }

    private void setupVolumeBar() {
        // Same key and default as in onCreate, so on first launch Kindle Fire devices get the bar
        // shown.
        if (sharedPreferences.getBoolean("volumeControl", AppOptions.isKindleFire())) {
            // The bar works in percent; percentageToVolume turns it into stream steps.
            sb_volume.setMax(100);
            volumeVisibility = true;
            layout_volume.setVisibility(View.VISIBLE);
            sb_volume.setOnSeekBarChangeListener(new volumeSeekBarListeners(this));
            sb_volume.getThumb().setColorFilter(ContextCompat.getColor(this, R.color.colorAccent), PorterDuff.Mode.SRC_IN);
            sb_volume.getProgressDrawable().setColorFilter(ContextCompat.getColor(this, R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
            // Moves the bar to the stream's current volume so it matches any change made while the
            // screen was away.
            setCurrentVolume();
        } else {
            // GONE removes the row from the layout, and the false flag lets onKeyDown show the
            // system panel instead.
            layout_volume.setVisibility(View.GONE);
            volumeVisibility = false;
        }
    }

    void setupEq() {
        verboseLog("setupEqualizer");
        sb_boost.setOnSeekBarChangeListener(new BoostSeekBarListeners(this));
        // The stored boost is converted from 0..1500 to the bar scale: 750 gives (750 × 10000 +
        // 750) / 1500 = 5000, half of a 10000 bar.
        int progress = rangeToProgress(sharedPreferences.getInt("boost2", 0), 0, 1500);
        sb_boost.setProgress(progress);
        setBoostString(progress);
    }

    private void setCurrentVolume() {
        int percentage = volumeToPercentage(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        sb_volume.setProgress(percentage);
        setVolumeString(percentage);
    }

    public void setVolumeString(int percentage) {
        tv_volume.setText("Vol.: " + percentage + "%");
        volumeWasSet = false;
    }

    public void setBoostString(int value) {
// do some scaling to convert values to percentage
        int percentage = (value * 100 + boostConstant / 2) / boostConstant;
        // At zero percent the equalizer bars stop; any other value keeps them animating.
        if (percentage == 0) {
            equalizer_view.stopBars();
        } else {
            equalizer_view.animateBars();
        }
        // Scales only vertically, from 1 to 1 + percentage/100, pivoting on the bottom edge, so at
        // 50 percent the bars grow upward to 1.5 times their height; fillAfter keeps that height
        // after the 100 ms animation.
        Animation animation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f + percentage / 100.f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setFillAfter(true);
        animation.setDuration(100);
        equalizer_view.startAnimation(animation);
        tv_boost.setText("Boost: " + percentage + "%");
    }

    public int volumeToPercentage(int volume) {
// we need to multiply by 100. to make it a double
// in order for the ceil function to work
        return (int) Math.ceil(volume * 100. / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
    }

    public int percentageToVolume(int value) {
        // Truncates toward zero as the inverse of volumeToPercentage: 7 percent of 15 is 1.05,
        // giving step 1 and a clean round trip, while 6 percent gives 0.
        return (int) (value * audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 100.);
    }

    private int rangeToProgress(int num, int min, int max) {
// we want to avoid double here but
// dont want to lose precision, so we just
// divide using this method, to round
        return ((num - min) * boostConstant + (max - min) / 2) / (max - min);
    }

    public int progressToRange(int progress, int min, int max) {
// as before this is kept an int operation
        return ((boostConstant - progress) * min + progress * max + boostConstant / 2) / boostConstant;
    }

    public static void verboseLog(String message) {
        if (loggingBoolean) {
            Log.v("VolumeBooster", message);
        }
    }

    public static void doNotify(Context context, SharedPreferences sharedPreferences, NotificationManager notificationManager, AppSettings settings) {
        verboseLog("doNotify " + AppOptions.getNotification(sharedPreferences));
        // Notification mode from the options: 0 never, 1 only while boosting, 2 always; any other
        // value leaves existing notifications untouched. cancelAll clears every notification the
        // app posted, not just id 1.
        switch (AppOptions.getNotification(sharedPreferences)) {
            case 0:
                notificationManager.cancelAll();
                break;
            case 1:
                if (AppSettings.isBoosting()) sendNotification(context, notificationManager);
                else {
                    verboseLog("trying to cancel notification");
                    notificationManager.cancelAll();
                }
                break;
            case 2:
                sendNotification(context, notificationManager);
                break;
        }

    }

    public static void sendNotification(Context context, NotificationManager notificationManager) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, context.getResources().getString(R.string.app_name));
        Intent i = new Intent(context, BoosterHomeDialog.class);
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Tapping the notification reopens this screen; FLAG_ACTIVITY_NEW_TASK is needed because
        // the static helpers accept any Context, not only an activity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, i, 0);
        // Icon and text follow AppSettings.isBoosting at build time, so the notification must be
        // rebuilt through doNotify whenever boosting changes; setChannelId replaces the channel
        // given to the builder's constructor.
        Notification n = mBuilder.setContentIntent(pendingIntent)
                .setSmallIcon(AppSettings.isBoosting() ? R.drawable.volume_up : R.drawable.mute)
                .setContentTitle(context.getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setTicker(context.getString(R.string.app_name))
                .setChannelId("1234")
                .setContentText(context.getString(AppSettings.isBoosting() ? R.string.notification_booster_on : R.string.notification_booster_off))
                .build();

        // The ongoing flag keeps the notification from being swiped away while the booster is
        // active.
        n.flags |= Notification.FLAG_ONGOING_EVENT;


        // The fixed id 1 makes each call replace the previous notification instead of adding
        // another.
        notificationManager.notify(1, n);
    }

    public void needService() {
        verboseLog("needService = " + AppSettings.isBoosting());
        // A non-zero boost restarts the service and binds to it; otherwise it stops the service
        // and refreshes the notification.
        restartOrStop(AppSettings.isBoosting());
    }

    void serviceStart(boolean bind) {
// stop first, just incase there is a Service already running
// so we don't have two running services
        serviceStop();

        verboseLog("starting service");
        // then start
        Intent intent = new Intent(this, BoostServices.class);

        // From Android 8.0 a service started from the app must be launched with
        // startForegroundService, and the platform then expects it to call startForeground
        // promptly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
        if (bind) serviceBind();
    }

    public void serviceStop() {
        verboseLog("stop service");
        // Unbinds whenever a bind was asked for, even if onServiceConnected has not come yet.
        if (bound) {
            unbindService(this);
            bound = false;
            // Clearing the messenger makes sendMessage skip a service that is being stopped.
            messenger = null;
        }
        // Called whether or not a binding existed, so it also stops an instance started without
        // binding.
        stopService(new Intent(this, BoostServices.class));
    }

    void restartOrStop(boolean startIt) {

        if (startIt) {
            verboseLog("restartService");
            // serviceStart stops any running instance first, so a restart and a first start take
            // the same path.
            serviceStart(true);
        } else {
            verboseLog("stopService");
            serviceStop();
            // The stop path refreshes the notification here because the service state just
            // changed.
            doNotify(this, sharedPreferences, (NotificationManager) getSystemService(NOTIFICATION_SERVICE), appSettings);
        }
    }

    void serviceBind() {
// bind so that messages can be sent to the service
        verboseLog("bind");
        // Flags 0 rather than BIND_AUTO_CREATE, so the binding never creates the service; it
        // attaches to the instance started by serviceStart, and onServiceConnected fires once that
        // instance is running.
        bindService(new Intent(this, BoostServices.class), this, 0);
        // Set when the bind is requested, so serviceStop and onDestroy unbind even if the
        // connection never arrived.
        bound = true;
    }

    @Override
    protected void onDestroy() {
        // The service keeps boosting after the screen closes; only the binding and the ads go.
        if (bound) {
            unbindService(this);
        }
        // Each ad object is destroyed with the screen so it releases its views and callbacks.
        adbanneView.destroy();
        nativeAd.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }


    void showMoreApps(boolean inBrowser) {
        try {
            // Tries the store app's developer page through its market scheme first.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://developer?id=Example+Studio"));

            startActivity(intent);
//fall back to the browser when the market app is not available
        } catch (ActivityNotFoundException anfe) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));

            startActivity(intent);
        }
    }

    public void sendMessage(int messageValue, int arg1, int arg2) {
        // While no connection exists the message is dropped silently and is not queued for later.
        if (messenger != null) {
            try {
                verboseLog("message "
                        + messageValue
                        + " "
                        + arg1
                        + " "
                        + arg2);
                // Message.obtain with a null target; what arg1 and arg2 mean is decided by the
                // receiving service.
                messenger.send(Message.obtain(null, messageValue, arg1, arg2));

            } catch (RemoteException e) {
                // A failed send is logged and discarded; the caller is not told.
                Log.e("VolumeBooster", "sendMessage: ", e);
            }
        }
    }


    //Add's  facebook

    private void loadNativeAd() {
        // Instantiate a NativeAd

        nativeAd = new NativeAd(this, getResources().getString(R.string.native_ads_id));
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(final Ad ad) {
                // Ignores callbacks for an ad object that is no longer the current one.
                if (nativeAd == null || nativeAd != ad) {
                    return;
                }
                inflateAd(nativeAd);


            }



            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }
        });
        nativeAd.loadAd();
    }

    private void inflateAd(NativeAd nativeAd) {

        // Clears any earlier click registration before the new views are registered below.
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdContainer = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(BoosterHomeDialog.this);
        // Inflate the Ad view.
        adViewn = (LinearLayout) inflater.inflate(R.layout.native_ads_layout, nativeAdContainer, false);
        nativeAdContainer.addView(adViewn);


        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(BoosterHomeDialog.this, nativeAd, true);
        // Index 0 puts the AdChoices view first in its container.
        adChoicesContainer.addView(adChoicesView, 0);



        // Set the Text.
        AdIconView nativeAdIcon = adViewn.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adViewn.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adViewn.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adViewn.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adViewn.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adViewn.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adViewn.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Only the title and the call-to-action button react to taps; the media and icon views are
        // passed so the SDK can fill them.
        nativeAd.registerViewForInteraction(adViewn, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    private void loadInterstitialfb() {

        // Instantiate an InterstitialAd object

        interstitialAd = new InterstitialAd(BoosterHomeDialog.this, getResources().getString(R.string.intertail_id));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                Log.e(TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                Log.e(TAG, "Interstitial ad dismissed.");
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
                isAdLoaded = false;
            }

            @Override
            public void onAdLoaded(Ad ad) {
                Log.d(TAG, "Interstitial ad is loaded and ready to be displayed!");
                // Shows the interstitial as soon as it finishes loading, so it can appear at
                // launch with no user action; the checks in showinterstitialfb pass at this point.
                showinterstitialfb();
                isAdLoaded = true;
            }

            @Override
            public void onAdClicked(Ad ad) {
                Log.d(TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Interstitial ad impression logged
            }
        });

        interstitialAd.loadAd();

    }

    private void showinterstitialfb(){


        // Calls made before loading finishes or after a load error return silently, so the Stop
        // button and the Close item work without an ad.
        if (interstitialAd == null || !interstitialAd.isAdLoaded()) {
            return;
        }
        // Do not show the ad if it is already expired or invalidated.
        if (interstitialAd.isAdInvalidated()) {
            return;
        }
        // Show the ad
        interstitialAd.show();

    }
}
