/*
 * Shows the about screen under the stored theme, with a toolbar whose Up arrow closes the screen;
 * the style must be applied before the layout is inflated so that its views pick it up.
 */
package com.ixretec.blagues;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ixretec.blagues.theme.CustomSharedPreferences;
import com.ixretec.blagues.theme.ThemeManager;

/** The app's name and a short text about it. */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, because a theme given after inflation does not restyle views
        // that already exist.
        ThemeManager.applyCustomTheme(this, new CustomSharedPreferences(this).getStyle());
        setContentView(R.layout.activity_about);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item is reported as handled, but only Up finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }
}
