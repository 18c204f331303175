// stubs/: replacement for the MaterialStyledDialogs library (not served here): the builder shows
// a MaterialDialog with the title as its header, the description and a positive and a negative
// button that call their callbacks.
package com.github.javiersantos.materialstyleddialogs;

import android.content.Context;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;

public class MaterialStyledDialog {

    private MaterialStyledDialog() {
    }

    public static class Builder {
        private final Context context;
        private CharSequence title;
        private CharSequence description;
        private CharSequence positiveText;
        private CharSequence negativeText;
        private MaterialDialog.SingleButtonCallback positive;
        private MaterialDialog.SingleButtonCallback negative;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(CharSequence title) {
            this.title = title;
            return this;
        }

        /** The only style, HEADER_WITH_TITLE, is the dialog's own title header. */
        public Builder setStyle(Style style) {
            // The argument is ignored here, whereas the library lays out the header according to
            // the chosen style.
            return this;
        }

        public Builder setDescription(CharSequence description) {
            this.description = description;
            return this;
        }

        public Builder setPositiveText(CharSequence text) {
            this.positiveText = text;
            return this;
        }

        public Builder onPositive(MaterialDialog.SingleButtonCallback callback) {
            this.positive = callback;
            return this;
        }

        public Builder setNegativeText(CharSequence text) {
            this.negativeText = text;
            return this;
        }

        public Builder onNegative(MaterialDialog.SingleButtonCallback callback) {
            this.negative = callback;
            return this;
        }

        public MaterialDialog show() {
            MaterialDialog dialog = new MaterialDialog(context);
            dialog.setTitle(title);
            dialog.setMessage(description);
            dialog.setButton(DialogAction.POSITIVE, positiveText, positive);
            dialog.setButton(DialogAction.NEGATIVE, negativeText, negative);
            dialog.show();
            return dialog;
        }
    }
}
