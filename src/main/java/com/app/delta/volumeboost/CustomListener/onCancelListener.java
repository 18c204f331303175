/*
 * Cancel handler that holds a BoosterHomeDialog reference and ignores the cancel event, so
 * cancelling leaves the activity running, unlike onCancelWarnListener, which calls finish.
 */
package com.app.delta.volumeboost.CustomListener;

import android.content.DialogInterface;

import com.app.delta.volumeboost.Home.BoosterHomeDialog;

/** Dialog cancelled. */
public class onCancelListener implements DialogInterface.OnCancelListener {
    private BoosterHomeDialog boosterHomeDialog;
    /** Constructor. */
    public onCancelListener(BoosterHomeDialog boosterHomeDialog) {
        this.boosterHomeDialog = boosterHomeDialog;
    }
    /** Nothing to do. */
    @Override
    public void onCancel(DialogInterface dialog) { }
}
