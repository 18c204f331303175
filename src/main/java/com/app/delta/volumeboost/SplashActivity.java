package com.app.delta.volumeboost;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/** Launcher: opens the purchase screen, which itself forwards a user without ads to home. */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() drops the splash screen from the back stack, so Back does not return to it.
        startActivity(new Intent(SplashActivity.this, ActivityPurchase.class));
        finish();
    }
}
