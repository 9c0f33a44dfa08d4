/*
 * Reads the chosen theme style from the default shared preferences under the key "style", falling
 * back to the app's own theme; the activities pass it to ThemeManager before inflating their
 * layouts.
 */
package com.ixretec.blagues.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.ixretec.blagues.R;

/** The style stored in the app's shared preferences. */
public class CustomSharedPreferences {

    private static final String STYLE = "style";

    private final SharedPreferences preferences;

    public CustomSharedPreferences(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /** The stored theme style resource, or the app's theme when none is stored. */
    public int getStyle() {
        return preferences.getInt(STYLE, R.style.AppTheme);
    }
}
