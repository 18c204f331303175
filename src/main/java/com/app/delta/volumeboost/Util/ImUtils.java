/*
 * Static helpers that read and write string and int values in the app's default SharedPreferences,
 * fetching the preferences from the given Context on every call. Writes use commit, so they finish
 * before returning.
 */
package com.app.delta.volumeboost.Util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.HashMap;

public class ImUtils
{
    public static String getPreferences(String key, Context context) {

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        // An absent key reads as the empty default, so callers cannot tell it apart from a stored
        // empty value.
        return prefs.getString(key, "");
    }

    public static boolean savePreferences(String key, String data, Context context) {

        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putString(key, data);
        // commit writes synchronously on the calling thread, so avoid calling this from the main
        // thread in hot paths.
        editor.commit();
        return true;

    }

    public static boolean savePreferenceshash(String key, HashMap<String, String> data, Context context) {

        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.commit();
        return true;

    }

    public static int getPreferencesInt(String key, Context context) {

        SharedPreferences prefs = PreferenceManager
                .getDefaultSharedPreferences(context);
        // An absent key reads as 0, so a stored 0 and a missing key look the same.
        return prefs.getInt(key, 0);
    }

    public static boolean savePreferencesInt(String key, int data, Context context) {

        SharedPreferences.Editor editor = PreferenceManager
                .getDefaultSharedPreferences(context).edit();
        editor.putInt(key, data);
        // Passes on commit's result, which is false when the write to storage failed.
        return editor.commit();

    }
}
