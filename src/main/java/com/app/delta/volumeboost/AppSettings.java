package com.app.delta.volumeboost;

import android.content.SharedPreferences;

/** The boost level, on a 0..1500 scale, kept in the default preferences as int "boost2". */
public class AppSettings {

    /**
     * Static, so every AppSettings instance and the service share one level.
     */
    public static int boost2;

    /** Settings start with the booster off unless told it is boosting. */
    public AppSettings(boolean boosting) {
        // This resets the shared static field, not only this instance's view of it.
        if (!boosting) {
            boost2 = 0;
        }
    }

    public void saveBoost2(SharedPreferences sharedPreferences) {
        // apply() writes asynchronously.
        sharedPreferences.edit().putInt("boost2", boost2).apply();
    }

    public void setupBoost2(SharedPreferences sharedPreferences) {
        boost2 = sharedPreferences.getInt("boost2", 0);
    }

    public static boolean isBoosting() {
        return boost2 > 0;
    }
}
