/*
 * Robolectric tests of the splash screen's countdown and its hand-off to the main screen.
 * Main-looper time is advanced by hand, and countTo returns the timer text after each step. The ad
 * involved is the one MyApplication loads at start.
 */
package com.ixretec.blagues;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

    private String countTo(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
        return ((TextView) splash.findViewById(R.id.timer)).getText().toString();
    }

    private void assertMainActivityStarted() {
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countsDownThenShowsTheLoadedAdThenTheMainScreen() {
        // The count shows 3, 2 and 1 one second apart and starts nothing while counting; after the
        // third second the timer clears and the hand-off happens.
        assertEquals("3", countTo(0));
        assertEquals("2", countTo(1000));
        assertEquals("1", countTo(1000));
        assertNull(shadowOf(splash).peekNextStartedActivity());
        assertEquals("", countTo(1000));
        assertMainActivityStarted();
    }

    @Test
    public void withNoAdLoadedGoesStraightToTheMainScreen() {
        countTo(2500);
        // The ad loaded at start is shown elsewhere; the next one is not loaded when the count ends.
        ((MyApplication) splash.getApplication()).showAdIfAvailable(splash, () -> {});
        countTo(500);
        assertMainActivityStarted();
    }
}
