/*
 * Handles the boost seek bar. A user move maps progress onto 0–1500, stores the result in the
 * static AppSettings.boost2 and saves it to shared preferences. If boost crossed zero, the dialog
 * is asked to change the service state; otherwise message 2 goes to the dialog. Every change
 * refreshes the boost label.
 */
package com.app.delta.volumeboost.CustomListener;

import android.widget.SeekBar;

import com.app.delta.volumeboost.AppSettings;
import com.app.delta.volumeboost.Home.BoosterHomeDialog;

/** Boost seek bar listener. */
public class BoostSeekBarListeners implements SeekBar.OnSeekBarChangeListener {

    private BoosterHomeDialog boosterHomeDialog;

    /** Constructor. */
    public BoostSeekBarListeners(BoosterHomeDialog boosterHomeDialog) {
        this.boosterHomeDialog = boosterHomeDialog;
    }

    /**
     * Save the boost level chosen by the user and update the text view.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        BoosterHomeDialog.verboseLog("progress changed");
        if (fromUser) {
            // The old value is kept so the zero-crossing test below can compare before and after.
            int previousBoost = AppSettings.boost2;
            AppSettings.boost2 = boosterHomeDialog.progressToRange(progress,
                    0, 1500);
            BoosterHomeDialog.verboseLog("setting " + AppSettings.boost2);
            boosterHomeDialog.appSettings.saveBoost2(boosterHomeDialog.sharedPreferences);

            // For example, moving from 0 to 300 flips one side of the comparison, so needService
            // runs; moving from 300 to 600 keeps both sides nonzero, so only message 2 is sent.
            if ((AppSettings.boost2 == 0) != (previousBoost == 0)) { // set service state
                boosterHomeDialog.needService();
            } else {
                boosterHomeDialog.sendMessage(2, 0, 0);
            }
        }
        // This also runs when fromUser is false, so progress set from code updates the label
        // without saving anything.
        boosterHomeDialog.setBoostString(progress);
    }

    /** Nothing to do. */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    /** Nothing to do. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
