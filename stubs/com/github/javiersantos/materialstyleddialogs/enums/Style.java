// stubs/: replacement for the MaterialStyledDialogs library (not served here): the dialog's look.
package com.github.javiersantos.materialstyleddialogs.enums;

public enum Style {
    /** A header that holds the title. */
    HEADER_WITH_TITLE
}
