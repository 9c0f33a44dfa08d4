/*
 * Shows one joke from a list passed in the starting intent, and lets the user step through that
 * list and toggle the joke as a favourite. onCreate reads the list, the start position and the
 * optional title from the extras, wires the three buttons, then calls showJoke. showJoke is the
 * only place that moves position and refreshes both the text and the favourite button's label. The
 * database helper opened in onCreate is closed in onDestroy.
 */
package com.ixretec.blagues;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixretec.blagues.data.DatabaseManager;
import com.ixretec.blagues.model.Joke;
import com.ixretec.blagues.theme.CustomSharedPreferences;
import com.ixretec.blagues.theme.ThemeManager;

import java.util.ArrayList;

/**
 * Shows the joke at position "id" of the list "array", under the title "cat" (null from the
 * favourites, which keeps the app's name). Previous and Next step through the same list; the
 * favourite button adds the joke to the favourites or removes it.
 */
public class JokeActivityDetail extends AppCompatActivity {

    private ArrayList<Joke> jokes;
    /**
     * Index in jokes of the joke on screen; showJoke keeps it within 0 to size-1.
     */
    private int position;
    private TextView jokeText;
    private Button favoriteButton;
    private DatabaseManager db;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ThemeManager.applyCustomTheme(this, new CustomSharedPreferences(this).getStyle());
        setContentView(R.layout.activity_joke_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The caller must supply extras holding an ArrayList of Joke under "array" and an int
        // under "id"; "cat" is optional.
        Bundle extras = getIntent().getExtras();
        jokes = (ArrayList<Joke>) extras.getSerializable("array");
        String cat = extras.getString("cat");
        if (cat != null) {
            getSupportActionBar().setTitle(cat);
        }
        db = new DatabaseManager(this);
        jokeText = findViewById(R.id.joke_text);
        favoriteButton = findViewById(R.id.button_favorite);
        findViewById(R.id.button_previous).setOnClickListener(v -> showJoke(position - 1));
        findViewById(R.id.button_next).setOnClickListener(v -> showJoke(position + 1));
        // Toggles by text through the database, then redraws the same position so that the label
        // matches the new state.
        favoriteButton.setOnClickListener(v -> {
            Joke joke = jokes.get(position);
            if (db.isFavorite(joke)) {
                db.removeFavorite(joke);
            } else {
                db.addFavorite(joke);
            }
            showJoke(position);
        });
        // With an id outside the list, nothing is shown and position stays 0, so Next then shows
        // the joke at 1.
        showJoke(extras.getInt("id"));
    }

    /** Shows the joke at that position; a position outside the list changes nothing. */
    private void showJoke(int newPosition) {
        // Makes Previous on the first joke and Next on the last do nothing; with 3 jokes, Next at
        // 2 asks for 3 and is ignored.
        if (newPosition < 0 || newPosition >= jokes.size()) {
            return;
        }
        position = newPosition;
        Joke joke = jokes.get(position);
        jokeText.setText(joke.getText());
        // The label is queried from the favourites table on each call rather than cached.
        favoriteButton.setText(db.isFavorite(joke) ? R.string.remove_favorite : R.string.add_favorite);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Closed before super.onDestroy, since the click handlers are the only users of db.
        db.close();
        super.onDestroy();
    }
}
