/*
 * Starts the splash with a launcher intent and waits in real time for the intent it starts next.
 * It then builds that activity from the same intent, or keeps the splash if nothing came. After a
 * second of main looper time it draws the window's decor view into an ARGB bitmap and saves it as
 * a PNG. NATIVE graphics mode is needed so that drawing produces real pixels.
 */
package com.beltato.browser.my.search.easy;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app the way Android does (the application from the
 * manifest, then its launcher activity), runs the main looper and real time until the splash starts
 * its next activity, prints the activity then showing and writes a PNG of its window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The launcher action and category give the splash the same intent a home screen tap
        // would.
        Activity splash = Robolectric.buildActivity(SplashActivitySSB.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        System.out.println("started: " + splash.getClass().getSimpleName());
        // The splash leaves after 2 s of real time and at most its 10 s ad wait, as on a device.
        Intent next = AppState.waitForNext(splash);
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Activity showing = next == null ? splash
                : Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                        .setup().get();
        // One second of looper time lets layout and posted work finish before the draw, so the
        // window has a size.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("showing: " + showing.getClass().getSimpleName());
        View root = showing.getWindow().getDecorView();
        // A window that has not been laid out has zero width or height, and createBitmap rejects
        // that.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream fails if target does
        // not exist.
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("window: " + png.getAbsolutePath());
    }
}
