/*
 * Robolectric tests of the main screen: its category buttons, the navigation drawer and its items,
 * and the stored theme. Drawer items are checked through the intents Robolectric records rather
 * than by running the screens. The theme test writes the style preference itself and then builds
 * new activities, because each activity reads the style only when it is created.
 */
package com.ixretec.blagues;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.TypedValue;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own main activity with the
     * drawer closed.
     */
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    private Intent selectDrawerItem(int id) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(id, 0);
        // Takes the next recorded start off Robolectric's queue, so each call consumes one intent.
        return shadowOf(main).getNextStartedActivity();
    }

    /** Runs the frames of the drawer's slide, as the screen's draw passes would. */
    private static void slide(DrawerLayout drawer) {
        // Sixty frames of 16 ms, about one second, is long enough for the drawer to finish opening
        // or closing.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(16));
            // computeScroll advances the drawer's slide, as a real screen does on each draw;
            // without it the drawer never reaches its end state.
            drawer.computeScroll();
        }
    }

    private static int colorPrimary(Activity activity) {
        TypedValue value = new TypedValue();
        // With resolveRefs true, references are followed down to the colour value, which ends up
        // in data.
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void categoryButtonOpensThatCategory() {
        main.findViewById(R.id.button_Médecin).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(JokeActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Médecin", intent.getStringExtra("cat"));
        JokeActivity list = Robolectric.buildActivity(JokeActivity.class, intent).setup().get();
        assertEquals("Médecin", list.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void toolbarButtonOpensTheDrawerAndBackClosesIt() {
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The navigation toggle is the toolbar's ImageButton child, and clicking it opens the
        // drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        slide(drawer);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Back while the drawer is open must close the drawer and leave the activity running,
        // neither finished nor moved to the back.
        main.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(main.isFinishing());
        assertFalse(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void drawerItemsStartTheirScreensAndIntents() {
        Intent fav = selectDrawerItem(R.id.nav_fav);
        assertEquals(JokeActivity.class.getName(), fav.getComponent().getClassName());
        assertEquals("fav", fav.getStringExtra("cat"));

        assertEquals(AboutActivity.class.getName(),
                selectDrawerItem(R.id.nav_about).getComponent().getClassName());

        // Sharing goes through a chooser that wraps an ACTION_SEND intent carrying the store link
        // as text.
        Intent chooser = selectDrawerItem(R.id.nav_share);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.ixretec.blagues",
                share.getStringExtra(Intent.EXTRA_TEXT));
        // Clears the queue so that the rate item's intent is the next one read.
        shadowOf(main).clearNextStartedActivities();

        Intent rate = selectDrawerItem(R.id.nav_rate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=com.ixretec.blagues", rate.getDataString());
        assertEquals("market://search?q=pub:Sample+Studio",
                selectDrawerItem(R.id.nav_more).getDataString());
    }

    @Test
    public void storedStyleIsWhatTheScreensRunWith() {
        int appColor = colorPrimary(main);
        // commit writes synchronously, so the activities built below read the new style.
        PreferenceManager.getDefaultSharedPreferences(main).edit()
                .putInt("style", R.style.Theme_AppCompat_NoActionBar).commit();
        Activity styledMain = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity styledList = Robolectric.buildActivity(JokeActivity.class,
                new Intent().putExtra("cat", "Toto")).setup().get();

        // The colour is read straight from the style, to compare with what each built activity
        // resolves.
        int styleColor = main.obtainStyledAttributes(R.style.Theme_AppCompat_NoActionBar,
                new int[]{R.attr.colorPrimary}).getColor(0, 0);
        // The check only means something if the chosen style's colorPrimary differs from the app
        // theme's.
        assertTrue(styleColor != appColor);
        assertEquals(styleColor, colorPrimary(styledMain));
        assertEquals(styleColor, colorPrimary(styledList));
    }
}
