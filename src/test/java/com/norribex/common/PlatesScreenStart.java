/*
 * Launches the plate screen with a launcher intent and waits for the background image loading to
 * finish. It then renders the whole window into a bitmap and saves it as a PNG under target for a
 * visual check; it asserts nothing.
 */
package com.norribex.common;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts PlatesScreen in Robolectric as the launcher would and writes a picture of its window.
 * Run with: mvn test -Dtest=PlatesScreenStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlatesScreenStart {

    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // setup takes the activity through create, start and resume, so the window is laid out
        // with a size before it is drawn.
        PlatesScreen screen = Robolectric.buildActivity(PlatesScreen.class, launch).setup().get();
        // Lets the plate images finish loading on their background tasks.
        for (int i = 0; i < 40; i++) {
            // Each pass runs the posted main-thread work, and the sleep gives background threads
            // real time; 40 passes of 50 ms allow about two seconds.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        View window = screen.getWindow().getDecorView();
        // The bitmap matches the laid-out window size; NATIVE graphics mode makes the draw call
        // produce real pixels.
        Bitmap picture = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(picture));
        // The path is relative to the working directory and is made absolute so the printed path
        // can be opened directly.
        File file = new File("target/plates-screen.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PlatesScreen picture: " + file);
    }
}
