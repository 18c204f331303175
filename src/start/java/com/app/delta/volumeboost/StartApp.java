/*
 * Walks the app's real startup chain in a Robolectric test. Each step builds an activity through
 * its full lifecycle, then takes the next activity intent that code started, until none is left.
 * The last activity becomes the screen to report. A depth-first walk over its view tree prints the
 * visible text. The latest toast, if any, is printed too, and the window is drawn into a bitmap
 * and written out as a PNG.
 */
package com.app.delta.volumeboost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;

/**
 * Starts the app as Android does, under Robolectric: launches the manifest's launcher activity,
 * follows each activity the app's own code starts, then prints the texts of the screen it lands on
 * and saves a PNG of it as target/start-screen.png. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The manifest's launcher entry, resolved as the platform would for a home-screen tap.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = null;
        // Each pass runs setup (create, start, resume), where the activity may start another;
        // getNextStartedActivity then pops that intent, and the chain ends when an activity starts
        // nothing. For example, if a splash screen opens a purchase screen, which opens home, home
        // is the last one built.
        while (intent != null) {
            System.out.println("Opens " + intent.getComponent().getClassName());
            // Loads the class named by the intent; asSubclass throws ClassCastException if that
            // class is not an Activity.
            activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class), intent).setup().get();
            intent = shadowOf(app).getNextStartedActivity();
        }
        // The decor view is the window's root, so printing and drawing from it include the title
        // area and every child.
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ":");
        printTexts(screen);
        // A toast is not part of the window's views, so it is reported separately.
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Sized from the decor view's laid-out width and height, which setup produced.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start-screen.png");
    }

    /**
     * Preorder depth-first walk; a view that is not VISIBLE is skipped along with its whole
     * subtree, so hidden texts never print.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty TextViews, such as blank labels, are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
