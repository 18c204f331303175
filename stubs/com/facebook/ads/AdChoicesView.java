// stubs/: plain stand-in for the Audience Network ad SDK (not served here; no network): a plain
// view for a native ad's AdChoices mark, a small grey square.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

public class AdChoicesView extends View {

    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        int size = (int) (16 * context.getResources().getDisplayMetrics().density);
        setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // A grey square only, not the SDK's clickable AdChoices icon.
        setBackgroundColor(Color.GRAY);
    }
}
