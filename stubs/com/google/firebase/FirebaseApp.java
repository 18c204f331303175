// stubs/: plain stand-in for the Firebase SDK (not served here): the app made from a context.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    private final Context applicationContext;

    /**
     * Firebase itself has no public constructor.
     */
    public FirebaseApp(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
