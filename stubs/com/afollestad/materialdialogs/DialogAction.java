// stubs/: replacement for the material-dialogs library (not served here): the button a
// MaterialDialog callback was pressed for.
package com.afollestad.materialdialogs;

public enum DialogAction {
    /**
     * Lacks NEUTRAL, which the library's enum has.
     */
    POSITIVE,
    NEGATIVE
}
