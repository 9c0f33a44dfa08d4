/*
 * Applies a style resource id to an activity by calling setTheme.
 */
package com.ixretec.blagues.theme;

import android.app.Activity;

public class ThemeManager {

    /** Sets the style on the activity; call it before setContentView. */
    public static void applyCustomTheme(Activity activity, int style) {
        activity.setTheme(style);
    }
}
