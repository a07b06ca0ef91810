/*
 * Robolectric smoke test that starts MainActivity with native graphics, lets the main looper run
 * while drawing the window into one bitmap, then saves the last frame as target/start.png and
 * prints that path.
 */
package com.fast.hdvideo.converter.pstr;

import android.graphics.*;

import com.fast.hdvideo.converter.pstr.ui.MainActivity;

import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        var window = Robolectric.setupActivity(MainActivity.class).getWindow().getDecorView();
        var bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Forty rounds of 100 ms real sleep plus 100 ms of looper time give background loading
        // about four seconds to show up in the final frame.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            window.draw(new Canvas(bitmap));
        }
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/start.png"));
        System.out.println("target/start.png");
    }
}
