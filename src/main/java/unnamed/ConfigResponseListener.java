package unnamed;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.obrarex.footfy.SplashActivity;
import com.obrarex.footfy.others.MyApp;

import org.json.JSONObject;

/**
 * Answer of the app-control request (app_control.json): stores the version gate and the server
 * address in AppPrefs, then shows the required or optional update dialog, or goes on to the main
 * screen. On a network error it goes on to the main screen.
 */
public final class ConfigResponseListener implements Response.Listener<JSONObject>, Response.ErrorListener {
    /** The keys of app_control.json, stored under the same names in AppPrefs. */
    private static final String[] KEYS = {"min_required_version", "latest_version", "url", "base_url"};

    public final SplashActivity activity;

    public ConfigResponseListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        SharedPreferences prefs = MyApp.getPrefs(activity);
        SharedPreferences.Editor editor = prefs.edit();
        // A key the answer leaves out keeps its stored value, or the readers' default.
        for (String key : KEYS) {
            if (response.has(key)) editor.putString(key, response.optString(key));
        }
        editor.apply();

        String installed = null;
        try {
            installed = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        long current = SettingsFragment.parseVersionNumber(installed);
        long min = SettingsFragment.parseVersionNumber(prefs.getString("min_required_version", "1"));
        long latest = SettingsFragment.parseVersionNumber(prefs.getString("latest_version", "1"));
        String url = prefs.getString("url", "");

        if (current < min) {
            activity.showUpdateDialog(url, false);
        } else if (current < latest) {
            activity.showUpdateDialog(url, true);
        } else {
            activity.fetchRemoteConfig();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.openMainActivity();
    }
}
