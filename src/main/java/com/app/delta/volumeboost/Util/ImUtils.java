package com.app.delta.volumeboost.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;

public class ImUtils
{
    /**
     * Returns "" for an absent key, so an absent key and a stored empty string read the same.
     */
    public static String getPreferences(String key, Context context) {

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        String exitcode = prefs.getString(key, "");
        return exitcode;
    }

    /**
     * Writes synchronously with commit() to the default preferences file, which every caller
     * shares. The commit result is not passed on, so this always returns true.
     */
    public static boolean savePreferences(String ket, String data, Context cc) {

        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(cc).edit();
        editor.putString(ket, data);
        editor.commit();
        return true;

    }

    public static boolean savePreferenceshash(String ket, HashMap<String, String> data, Context cc) {

        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(cc).edit();
        editor.commit();
        return true;

    }

    /**
     * Returns 0 for an absent key, the same as a stored 0.
     */
    public static int getPreferencesInt(String key, Context context) {

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        int exitcode = prefs.getInt(key, 0);
        return exitcode;
    }

    public static boolean savePreferencesInt(String ket, int data, Context cc) {

        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(cc).edit();
        editor.putInt(ket, data);
        // Unlike savePreferences, the commit result is returned, so false means the write did not
        // persist.
        boolean commit = editor.commit();
        return commit;

    }
}
