/*
 * Closes the BoosterHomeDialog activity when the warning dialog's cancel button is pressed, using
 * the reference supplied at construction.
 */
package com.app.delta.volumeboost.CustomListener;

import android.content.DialogInterface;

import com.app.delta.volumeboost.Home.BoosterHomeDialog;

/** Warn dialog. */
public class CancelWarnClickListener implements DialogInterface.OnClickListener {
    private BoosterHomeDialog boosterHomeDialog;
    /** Constructor. */
    public CancelWarnClickListener(BoosterHomeDialog boosterHomeDialog) {
        this.boosterHomeDialog = boosterHomeDialog;
    }
    /** User cancelled, exit app. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        boosterHomeDialog.finish();
    }
}
