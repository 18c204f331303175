/*
 * Sets up the settings screen by inflating its layout and adding a 50dp banner ad view to the
 * banner container, where it requests an ad. It then swaps an AppOptions fragment into the content
 * container. onDestroy releases the ad view that onCreate created.
 */
package com.app.delta.volumeboost.AppOptions;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.app.delta.volumeboost.R;
import com.app.delta.volumeboost.Util.ImUtils;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;

public class ActivityOptions extends AppCompatActivity {

    AdView adbanneView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        // The ad placement id is read from a string resource, and the banner is fixed at 50dp
        // high.
        adbanneView = new AdView(this, getResources().getString(R.string.banner_id), AdSize.BANNER_HEIGHT_50);

        LinearLayout adContainer = findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adbanneView);

        // Request an ad
        adbanneView.loadAd();

        if(ImUtils.getPreferences("isads",this ).equals("yes"))
        {

            // Request an ad
            adbanneView.loadAd();
        }

        // Using replace instead of add leaves the container holding only this one AppOptions
        // fragment each time onCreate runs.
        getFragmentManager().beginTransaction().replace(R.id.container, new AppOptions()).commit();
    }

    @Override
    protected void onDestroy() {
        // The ad view is destroyed before super.onDestroy so its resources are freed while the
        // activity still exists; onCreate always assigns it, so it is non-null here.
        adbanneView.destroy();
        super.onDestroy();
    }
}
