/*
 * Handles one of several MainActivity toolbar actions, picked by the kind given at construction.
 * Each click looks up the fragment currently in the main container, and the refresh and favourites
 * actions only act when that fragment is the match list. The notification action reads a JSON
 * array from shared preferences and shows it in a dialog.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * MainActivity's toolbar buttons: 0 refresh reloads the home list, 1 and 3 show the stored
 * notifications, 2 the menu button (back while the toolbar shows the back icon, else the drawer),
 * 4 shows the favourite matches of the home list.
 */
public final class NavClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public NavClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The lookup happens on every click, so the action follows whichever screen is showing at
        // that moment.
        BaseFragment current = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        switch (kind) {
            case 0:
                // On any other screen, refresh does nothing.
                if (current instanceof MatchListFragment) ((MatchListFragment) current).loadMatches();
                return;
            case 1:
            case 3:
                showNotifications();
                // The badge is updated after the dialog is built and shown.
                activity.updateNotificationBadge();
                return;
            case 2:
                // While the toolbar shows the back icon, the button behaves like system back and
                // the drawer stays closed.
                if (activity.showingBackIcon) {
                    activity.getOnBackPressedDispatcher().onBackPressed();
                } else if (activity.drawerLayout != null) {
                    activity.drawerLayout.openDrawer(GravityCompat.START);
                }
                return;
            // Kind 4, and any other unlisted kind, filters the list to favourites.
            default:
                if (current instanceof MatchListFragment) ((MatchListFragment) current).applyFilters("FAVORITE");
        }
    }

    /** A plain list of the stored notifications, each shown as its values one per line. */
    public void showNotifications() {
        SharedPreferences prefs = activity.getSharedPreferences("FootfyNotifications", Context.MODE_PRIVATE);
        JSONArray list;
        try {
            // A missing key reads as "[]", and text that does not parse falls back to an empty
            // array; either way the dialog shows "No notifications".
            list = new JSONArray(prefs.getString("notification_list", "[]"));
        } catch (JSONException e) {
            list = new JSONArray();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle("Notifications")
                .setPositiveButton("OK", null);
        if (list.length() == 0) {
            builder.setMessage("No notifications");
        } else {
            String[] items = new String[list.length()];
            for (int i = 0; i < items.length; i++) {
                Object entry = list.opt(i);
                // An object's values are joined one per line in its key order, and the keys
                // themselves are not shown. For example, {"title":"Goal","body":"2-1"} becomes
                // "Goal\n2-1".
                if (entry instanceof JSONObject) {
                    StringBuilder text = new StringBuilder();
                    for (Iterator<String> keys = ((JSONObject) entry).keys(); keys.hasNext(); ) {
                        if (text.length() > 0) text.append('\n');
                        text.append(((JSONObject) entry).opt(keys.next()));
                    }
                    items[i] = text.toString();
                } else {
                    // Entries that are not objects are shown as their string form.
                    items[i] = String.valueOf(entry);
                }
            }
            builder.setItems(items, null);
        }
        builder.show();
    }
}
