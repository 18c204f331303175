// stubs/: replacement for the material-dialogs library (not served here): an AppCompat alert
// dialog whose buttons call a SingleButtonCallback with the dialog and the button's DialogAction.
package com.afollestad.materialdialogs;

import android.content.Context;
import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

public class MaterialDialog extends AlertDialog {

    public interface SingleButtonCallback {
        void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which);
    }

    public MaterialDialog(Context context) {
        super(context);
    }

    /** Adds the button for the action; a press calls the callback, if any, and closes the dialog. */
    public void setButton(final DialogAction which, CharSequence text, final SingleButtonCallback callback) {
        setButton(which == DialogAction.POSITIVE ? BUTTON_POSITIVE : BUTTON_NEGATIVE, text,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int button) {
                        if (callback != null) {
                            callback.onClick(MaterialDialog.this, which);
                        }
                    }
                });
    }
}
