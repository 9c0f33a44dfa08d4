/*
 * Opens one SQLite file for the app and fills it on first creation by running the seed SQL from
 * the assets. Every read goes through query, which turns the first two columns of each row into a
 * Joke. The favourite methods match on the joke text, not the id. Each method opens the database
 * through the helper itself, so callers only construct the manager and close it when done.
 */
package com.ixretec.blagues.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixretec.blagues.model.Joke;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The jokes database: one table per category, named as its key, and the favourites table. It is
 * made from the SQL file in the assets when it is first created.
 */
public class DatabaseManager extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "blagues.db";
    private static final String SEED_FILE = "blagues.sql";
    private static final String FAVORITES = "favorites";

    private final Context context;

    public DatabaseManager(Context context) {
        // Version 1 with no upgrade steps, so onCreate runs only when the file does not exist yet.
        super(context, DATABASE_NAME, null, 1);
        // Kept only to open the seed file from the assets in onCreate.
        this.context = context.getApplicationContext();
    }

    /** Runs each statement of the seed file; a statement ends with a line that ends with ';'. */
    @Override
    public void onCreate(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(SEED_FILE), StandardCharsets.UTF_8))) {
            StringBuilder statement = new StringBuilder();
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                // Lines are joined with their line breaks, so a statement may span several lines.
                statement.append(line).append('\n');
                // The lines "INSERT INTO t" and "VALUES (1, 'a');" run as one statement, and a ';'
                // that is not at the end of a line does not split it. Lines after the last ';'
                // never run.
                if (line.trim().endsWith(";")) {
                    db.execSQL(statement.toString());
                    statement.setLength(0);
                }
            }
        } catch (IOException e) {
            // The exception propagates out of the first call that opens the database.
            throw new IllegalStateException("Cannot read " + SEED_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The jokes of the category table, in id order. */
    public ArrayList<Joke> getAllRow(String table) {
        // The name goes inside double quotes and must match the table exactly; a ? argument cannot
        // be used here, because it binds values only, not identifiers.
        return query("SELECT id, joke FROM \"" + table + "\" ORDER BY id", null);
    }

    public ArrayList<Joke> getFavoritesRow() {
        return query("SELECT id, joke FROM " + FAVORITES + " ORDER BY id", null);
    }

    /** A favourite is known by its text, since ids repeat across the category tables. */
    public boolean isFavorite(Joke joke) {
        // Any row with the same text counts, whatever its id.
        return !query("SELECT id, joke FROM " + FAVORITES + " WHERE joke = ?",
                new String[]{joke.getText()}).isEmpty();
    }

    public void addFavorite(Joke joke) {
        ContentValues values = new ContentValues();
        values.put("joke", joke.getText());
        // CONFLICT_IGNORE drops the insert only if it breaks a constraint the table declares;
        // without one, a second add of the same text stores it twice.
        getWritableDatabase().insertWithOnConflict(FAVORITES, null, values,
                SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void removeFavorite(Joke joke) {
        // Deletes every row with that text, so any duplicates go together.
        getWritableDatabase().delete(FAVORITES, "joke = ?", new String[]{joke.getText()});
    }

    private ArrayList<Joke> query(String sql, String[] args) {
        ArrayList<Joke> jokes = new ArrayList<>();
        // try-with-resources closes the cursor, while the database itself stays open for later
        // calls.
        try (Cursor cursor = getReadableDatabase().rawQuery(sql, args)) {
            while (cursor.moveToNext()) {
                // Column 0 must be the integer id and column 1 the text, as every SELECT in this
                // class orders them.
                jokes.add(new Joke(cursor.getInt(0), cursor.getString(1)));
            }
        }
        return jokes;
    }
}
