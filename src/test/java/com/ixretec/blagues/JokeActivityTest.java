/*
 * Robolectric tests of the JokeActivity list screen: a category list, the favourites list, and
 * opening a joke. The helpers start the list with a category extra, read the rows the ListView has
 * laid out, and simulate a row tap that returns the intent the screen started, or null. The
 * favourites test drives the activity through stop and restart to check that the list is rebuilt
 * by a relaunch. The last test advances the main looper to check that a tap waits for an ad that
 * has loaded.
 */
package com.ixretec.blagues;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixretec.blagues.data.DatabaseManager;
import com.ixretec.blagues.model.Joke;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class JokeActivityTest {

    /**
     * Uses the same database file the activities open; it adds favourites before a screen starts.
     */
    private final DatabaseManager db = new DatabaseManager(RuntimeEnvironment.getApplication());

    private static ActivityController<JokeActivity> list(String cat) {
        return Robolectric.buildActivity(JokeActivity.class, new Intent().putExtra("cat", cat)).setup();
    }

    /** The rows on screen. */
    private static ArrayList<String> rows(JokeActivity activity) {
        ListView listView = activity.findViewById(R.id.joke_list);
        ArrayList<String> rows = new ArrayList<>();
        // Only the child views, which are the rows laid out on screen, are read, so a long list
        // would give fewer rows than it holds.
        for (int i = 0; i < listView.getChildCount(); i++) {
            rows.add(((TextView) listView.getChildAt(i)).getText().toString());
        }
        return rows;
    }

    private static Intent tap(JokeActivity activity, int position) {
        ListView listView = activity.findViewById(R.id.joke_list);
        // getNextStartedActivity gives null when the tap started nothing.
        listView.performItemClick(listView.getAdapter().getView(position, null, listView), position, position);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void categoryListShowsItsTitleAndItsJokesInOrder() {
        JokeActivity activity = list("Médecin").get();
        assertEquals("Médecin", activity.getSupportActionBar().getTitle().toString());
        ArrayList<String> rows = rows(activity);
        // The seeded Médecin table holds three jokes, and checking the first and last rows pins
        // the id order.
        assertEquals(3, rows.size());
        assertEquals("– Docteur, j’ai mal quand j’appuie ici. – Alors n’appuyez pas.", rows.get(0));
        assertEquals("– Docteur, je me prends pour un chien. – Depuis quand ? – Depuis que je suis chiot.",
                rows.get(2));
    }

    @Test
    public void favoritesListShowsTheFavoritesAndReloadsOnReturn() {
        ArrayList<Joke> toto = db.getAllRow("Toto");
        // Added before the list is built, so it is the only favourite when the screen loads.
        db.addFavorite(toto.get(1));
        ActivityController<JokeActivity> controller = list("fav");
        assertEquals("Favoris", controller.get().getSupportActionBar().getTitle().toString());
        assertEquals(1, rows(controller.get()).size());
        Intent detail = tap(controller.get(), 0);
        // Taps from the favourites pass no title, which the detail screen takes as keeping the app
        // name.
        assertNull(detail.getStringExtra("cat"));

        db.addFavorite(toto.get(2));
        // On restart the favourites screen finishes and starts itself again with the same extra,
        // so the new row shows in a new instance.
        controller.pause().stop().restart();
        assertTrue(controller.get().isFinishing());
        Intent again = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("fav", again.getStringExtra("cat"));
        // The relaunch intent is built by hand, because Robolectric only records it.
        JokeActivity reloaded = Robolectric.buildActivity(JokeActivity.class, again).setup().get();
        assertEquals(2, rows(reloaded).size());
    }

    @Test
    public void tapOpensTheDetailBeforeAnAdIsLoadedAndAfterItIsDismissed() {
        JokeActivity activity = list("Toto").get();
        Intent detail = tap(activity, 1);
        assertEquals(JokeActivityDetail.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", -1));
        assertEquals("Toto", detail.getStringExtra("cat"));
        assertEquals(3, ((ArrayList<?>) detail.getSerializableExtra("array")).size());

        // Advancing one second lets the pending ad load report success, so the next tap meets a
        // loaded ad.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With an ad loaded, the tap starts nothing yet, because the detail waits for the ad.
        assertNull(tap(activity, 2));
        // Running the posted show and dismiss reports lets the screen start the detail for the
        // tapped position 2.
        shadowOf(getMainLooper()).idle();
        assertEquals(2, shadowOf(activity).getNextStartedActivity().getIntExtra("id", -1));
    }
}
