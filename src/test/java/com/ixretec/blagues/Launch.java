/*
 * Walks through the app's start as a device would. It starts the splash screen and lets five
 * seconds of main-looper time pass. It then keeps building each activity the previous one started
 * until none is started, and draws the last one's window to a PNG file. Robolectric records
 * started activities instead of running them, so the loop builds each one from its intent.
 */
package com.ixretec.blagues;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app in Robolectric as a phone would: `mvn -B test -Dtest=Launch`. It prints the main
 * screen's title and writes target/main-screen.png. It asserts nothing and is not a test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    @Test
    public void launch() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Five seconds covers the three-second splash count and any ad reports before the first
        // hand-off.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                next = shadowOf(activity).getNextStartedActivity()) {
            Class<? extends Activity> type =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
            // One second per screen lets that screen's delayed posts run before checking what it
            // started.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println("Main screen: " + activity.getTitle());
        View screen = activity.getWindow().getDecorView();
        // Native graphics mode makes drawing produce real pixels; the window must already be laid
        // out, because createBitmap throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
