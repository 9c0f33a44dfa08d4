/*
 * Robolectric tests of the detail and about screens, run against the real seeded database. A
 * helper starts JokeActivityDetail with the Toto category list, a position and a title; the tests
 * then click its buttons and read its views. The favourite test also opens the favourites list to
 * check that the database change shows there. The about test reaches its screen through the main
 * drawer, then builds it from the recorded intent, because Robolectric records started activities
 * rather than launching them.
 */
package com.ixretec.blagues;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.ixretec.blagues.data.DatabaseManager;
import com.ixretec.blagues.model.Joke;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DetailAndAboutTest {

    /**
     * Loaded from the seeded database when the test instance is constructed; the tests need at
     * least three Toto jokes.
     */
    private final ArrayList<Joke> toto =
            new DatabaseManager(RuntimeEnvironment.getApplication()).getAllRow("Toto");

    private JokeActivityDetail detail(int position, String cat) {
        Intent intent = new Intent().putExtra("id", position).putExtra("array", toto).putExtra("cat", cat);
        return Robolectric.buildActivity(JokeActivityDetail.class, intent).setup().get();
    }

    private static String text(JokeActivityDetail activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheJokeAndStepsThroughTheListStoppingAtItsEnds() {
        // Starting from 1, the second Next click is ignored at 2, the last of three jokes, and the
        // third Previous click is ignored at 0.
        JokeActivityDetail activity = detail(1, "Toto");
        assertEquals("Toto", activity.getSupportActionBar().getTitle().toString());
        assertEquals(toto.get(1).getText(), text(activity, R.id.joke_text));
        activity.findViewById(R.id.button_next).performClick();
        activity.findViewById(R.id.button_next).performClick();
        assertEquals(toto.get(2).getText(), text(activity, R.id.joke_text));
        for (int i = 0; i < 3; i++) {
            activity.findViewById(R.id.button_previous).performClick();
        }
        assertEquals(toto.get(0).getText(), text(activity, R.id.joke_text));
    }

    @Test
    public void favoriteButtonAddsTheJokeToTheFavoritesListThenRemovesIt() {
        // A null title leaves the app's label in the bar.
        JokeActivityDetail activity = detail(0, null);
        assertEquals("Blagues", activity.getSupportActionBar().getTitle().toString());
        assertEquals("Ajouter aux favoris", text(activity, R.id.button_favorite));
        activity.findViewById(R.id.button_favorite).performClick();
        assertEquals("Retirer des favoris", text(activity, R.id.button_favorite));

        // The favourites list is built after the click, so it reads the row the click just added.
        JokeActivity favorites = Robolectric.buildActivity(JokeActivity.class,
                new Intent().putExtra("cat", "fav")).setup().get();
        ListView listView = favorites.findViewById(R.id.joke_list);
        assertEquals(1, listView.getAdapter().getCount());
        assertEquals(toto.get(0).getText(), ((Joke) listView.getAdapter().getItem(0)).getText());

        // A second click on the same detail screen removes the row by its text, leaving no
        // favourites.
        activity.findViewById(R.id.button_favorite).performClick();
        assertEquals("Ajouter aux favoris", text(activity, R.id.button_favorite));
        assertTrue(new DatabaseManager(activity).getFavoritesRow().isEmpty());
    }

    @Test
    public void aboutOpensFromTheDrawerShowsItsTextAndUpClosesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu()
                .performIdentifierAction(R.id.nav_about, 0);
        // Robolectric only records the intent from the drawer item, so the About screen is built
        // from that intent here.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals(about.getString(R.string.about_text),
                ((TextView) about.findViewById(R.id.about_text)).getText().toString());
        // clickMenuItem goes through onOptionsItemSelected, where home calls finish.
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}
