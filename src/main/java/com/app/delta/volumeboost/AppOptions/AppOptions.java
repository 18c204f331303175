package com.app.delta.volumeboost.AppOptions;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.app.delta.volumeboost.R;

/** The settings screen: maximum boost, notification mode and volume control. */
public class AppOptions extends PreferenceFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Preference keys such as "maximumBoost" and "notification" are the ones read by the
        // getters below.
        addPreferencesFromResource(R.xml.preferences);
    }

    /** Amazon's Kindle Fire tablets have models named "Kindle Fire" or starting with "KF". */
    public static boolean isKindleFire() {
        // Calling equalsIgnoreCase on the constant also handles a null manufacturer.
        return "Amazon".equalsIgnoreCase(Build.MANUFACTURER)
                && (Build.MODEL.equals("Kindle Fire") || Build.MODEL.startsWith("KF"));
    }

    /** Percentage of the full boost that the boost bar allows (list preference, stored as a string). */
    public static int getMaximumBoost(SharedPreferences sharedPreferences) {
        // Throws NumberFormatException if the stored string is not a whole number.
        return Integer.parseInt(sharedPreferences.getString("maximumBoost", "100"));
    }

    /** 0: no notification, 1: only while boosting, 2: always. */
    public static int getNotification(SharedPreferences sharedPreferences) {
        return Integer.parseInt(sharedPreferences.getString("notification", "1"));
    }
}
