// stubs/: plain stand-in for the Audience Network ad SDK (not served here; no network): a plain
// view for a native ad's AdChoices mark.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
    }
}
