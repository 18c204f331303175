package com.app.delta.volumeboost.CustomListener;

import android.content.DialogInterface;

import com.app.delta.volumeboost.Home.BoosterHomeDialog;

/** If warn dialog canceled then exit app. */
public class onCancelWarnListener implements DialogInterface.OnCancelListener {
    private BoosterHomeDialog boosterHomeDialog;
    /** Constructor. */
    public onCancelWarnListener(BoosterHomeDialog boosterHomeDialog) {
        this.boosterHomeDialog = boosterHomeDialog;
    }
    /** If warn dialog canceled then exit app. */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Backing out of the warning is treated the same as declining it.
        boosterHomeDialog.finish();
    }
}
