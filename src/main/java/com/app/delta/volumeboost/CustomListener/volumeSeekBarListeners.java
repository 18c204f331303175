/*
 * Connects the volume seek bar to the music stream. While volumeWasSet is false, each progress
 * change is converted with percentageToVolume and applied to STREAM_MUSIC. The volume label is
 * updated on every change.
 */
package com.app.delta.volumeboost.CustomListener;

import android.media.AudioManager;
import android.widget.SeekBar;

import com.app.delta.volumeboost.Home.BoosterHomeDialog;

/** Volume seek bar listeners. */
public class volumeSeekBarListeners implements SeekBar.OnSeekBarChangeListener {

    private BoosterHomeDialog boosterHomeDialog;

    /** Constructor. */
    public volumeSeekBarListeners(BoosterHomeDialog boosterHomeDialog) {
        this.boosterHomeDialog = boosterHomeDialog;
    }

    /**
     *  Set the volume and text view
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // While volumeWasSet is true, a change only updates the label and leaves the stream volume
        // untouched.
        if (!boosterHomeDialog.volumeWasSet) { // set custom volume
            // A flags value of 0 sets the volume without showing the system volume panel.
            boosterHomeDialog.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                    boosterHomeDialog.percentageToVolume(progress), 0);
        }
        boosterHomeDialog.setVolumeString(progress);
    }

    /** Nothing to do. */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) { }

    /** Nothing to do. */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) { }
}
