/*
 * Button handler for the help dialog that keeps a BoosterHomeDialog reference but does nothing on
 * click, so the dialog's own dismissal is all that happens.
 */
package com.app.delta.volumeboost.CustomListener;

import android.content.DialogInterface;

import com.app.delta.volumeboost.Home.BoosterHomeDialog;

/** Help dialog. */
public class acceptHelpClickListener implements DialogInterface.OnClickListener {

    private BoosterHomeDialog boosterHomeDialog;

    /** Constructor. */
    public acceptHelpClickListener(BoosterHomeDialog boosterHomeDialog) {
        this.boosterHomeDialog = boosterHomeDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
