package com.app.delta.volumeboost.CustomListener;

import android.content.DialogInterface;

import com.app.delta.volumeboost.Home.BoosterHomeDialog;

/** Warn dialog. */
public class AcceptWarnClickListener implements DialogInterface.OnClickListener {
    /**
     * Gives access to the dialog's shared preferences and current version code.
     */
    private BoosterHomeDialog boosterHomeDialog;
    /** Constructor. */
    public AcceptWarnClickListener(BoosterHomeDialog boosterHomeDialog) {
        // Kept so onClick can store the warned version.
        this.boosterHomeDialog = boosterHomeDialog;
    }
    /** On positive button click. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Save what version was last warned
        // so this dialog is shown only once
        // when upgrading
        boosterHomeDialog.sharedPreferences.edit().
                putInt("warnedLastVersion",
                        boosterHomeDialog.currentVersionCode).apply();
    }
}
