package unnamed;

import android.app.Activity;

/**
 * Applies the app's theme to an activity before its layout is inflated. No line of the app
 * stores a theme choice, so the saved theme is the one the manifest gives the application.
 */
public final class ThemeHelper {

    public static void applySavedTheme(Activity activity) {
        int theme = activity.getApplicationInfo().theme;
        if (theme != 0) activity.setTheme(theme);
    }
}
