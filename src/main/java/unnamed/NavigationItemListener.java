/*
 * Handles a selection in the drawer's navigation menu by closing the drawer and reporting the
 * event as handled.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.MenuItem;

import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;
import com.obrarex.footfy.MainActivity;

/**
 * The phone drawer's menu (kind 10): a chosen item closes the drawer.
 */
public final class NavigationItemListener implements NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;
    public final int kind;
    public final SharedPreferences userPrefs;

    public NavigationItemListener(MainActivity activity, int kind, SharedPreferences userPrefs) {
        this.activity = activity;
        this.kind = kind;
        this.userPrefs = userPrefs;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The null check covers layouts that have no drawer, and the item is still reported as
        // handled.
        if (activity.drawerLayout != null) activity.drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true tells NavigationView to show the chosen item as selected.
        return true;
    }
}
