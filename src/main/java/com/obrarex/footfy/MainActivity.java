/*
 * Builds the main screen, using landscape and the TV tab handlers when the UI mode is television,
 * and the saved theme, portrait and drawer handling otherwise. Pages live in fragment_container:
 * showFragment swaps top-level pages by tag, and addFragment stacks pages on the back stack.
 * updateSearchVisibility ties the search and refresh controls to whether a MatchListFragment is
 * showing; it runs after each showFragment and once at the end of onCreate. onCreate also requests
 * the app config from a base URL kept in AppPrefs, subscribes to messaging topics, asks for a
 * messaging token and sets the notification badge from a stored JSON list, while formatMatchTime
 * turns a Dhaka-time string into a label in the device's zone.
 */
package com.obrarex.footfy;

import android.Manifest;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;
import com.obrarex.footfy.others.MyApp;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.AppActivity;
import unnamed.BackStackListener;
import unnamed.BackStackPopAction;
import unnamed.BaseFragment;
import unnamed.DispatchRunnable;
import unnamed.FocusChangeListener;
import unnamed.FragmentManager;
import unnamed.FragmentTransaction;
import unnamed.InsetsLogListener;
import unnamed.MatchListFragment;
import unnamed.NavClickListener;
import unnamed.NavigationItemListener;
import unnamed.Preconditions;
import unnamed.SearchClickListener;
import unnamed.SearchEditorActionListener;
import unnamed.SearchTextWatcher;
import unnamed.SwitchRunnable;
import unnamed.TabClickListener;
import unnamed.TaskCompletionSource;
import unnamed.TaskDispatcher;
import unnamed.ThemeHelper;
import unnamed.UrlUtils;

public class MainActivity extends AppActivity {

    public static final int DEFAULT_MODE = 0;

    public ImageView menuButton;
    public TextView titleText;

    public DrawerLayout drawerLayout;
    /**
     * Set by setToolbar from its isBack argument, whether or not the menu button is shown.
     */
    public boolean showingBackIcon = false;
    public String currentTitle = "";
    public ImageView notificationButton;
    public ImageView favoriteButton;
    public SharedPreferences userPrefs;
    /** The last app config response (TaskDispatcher kind 22 stores it). */
    public String settingsJson;
    /**
     * Same file name as the literal used for the drawer listener's prefs further down.
     */
    private static final String PREF_USER = "UserPrefs";
    public TextView notificationBadge;
    public FrameLayout notificationContainer;

    /**
     * Key in AppPrefs holding the base URL the config file is fetched from.
     */
    private static final String BASE_URL = "base_url";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 1. Initial TV Detection
        UiModeManager uiModeManager = (UiModeManager) getSystemService(UI_MODE_SERVICE);
        // Decides orientation, theme and which set of tab handlers is wired below.
        final boolean isTV = uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;

        // 2. Force Orientation
        if (isTV) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            // Applied only off TV, and before setContentView, so it comes ahead of inflating the
            // layout.
            ThemeHelper.applySavedTheme(this);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        userPrefs = getSharedPreferences(PREF_USER, MODE_PRIVATE);

        // Android 13 এবং তার উপরের ভার্সনের জন্য নোটিফিকেশন পারমিশন রিকোয়েস্ট
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // Asks only when the permission isn't granted yet; 101 identifies this request in the
            // permission result.
            if (Preconditions.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 101);
            }
        }

        // 3. Set Layout
        setContentView(R.layout.activity_main);

        // 4. Initialize Views
        menuButton = findViewById(R.id.btnMenu);
        titleText = findViewById(R.id.tvAppName);
        notificationButton = findViewById(R.id.btn_notification);
        favoriteButton = findViewById(R.id.btn_favorite);
        LinearLayout topIconsContainer = findViewById(R.id.topIconsContainer);
        drawerLayout = findViewById(R.id.drawerLayout);

        // 5. Window Insets
        View mainContent = findViewById(R.id.mainContent);
        // Each lookup in this block is null-checked, so a layout without that view just skips its
        // handler.
        if (mainContent != null) {
            ViewCompat.setOnApplyWindowInsetsListener(mainContent, new InsetsLogListener(26));
        }

        // 6. UI Click Actions
        if (menuButton != null) {
            menuButton.setOnClickListener(new NavClickListener(MainActivity.this, 2));
        }

        if (notificationButton != null) {
            notificationButton.setOnClickListener(new NavClickListener(MainActivity.this, 3));
        }

        if (favoriteButton != null) {
            favoriteButton.setOnClickListener(new NavClickListener(MainActivity.this, 4));
        }

        ImageView btnTvSearchToggle = findViewById(R.id.btnTvSearch);
        View btnBackSearch = findViewById(R.id.btn_close_search);
        View searchBar = findViewById(R.id.searchBarContainer);
        EditText etSearchQuery = findViewById(R.id.etSearchQuery);

        // Search icon
        if (btnTvSearchToggle != null && searchBar != null) {
            btnTvSearchToggle.setOnClickListener(new SearchClickListener(this, searchBar, etSearchQuery));
        }

        // Back arrow on the search bar
        if (btnBackSearch != null && searchBar != null) {
            btnBackSearch.setOnClickListener(new SearchClickListener(this, etSearchQuery, searchBar, 1));
        }


        // Keyboard action and text changes
        if (etSearchQuery != null) {
            etSearchQuery.setOnEditorActionListener(new SearchEditorActionListener(this, etSearchQuery));
            etSearchQuery.addTextChangedListener(new SearchTextWatcher(this, 0));
        }



        // Back arrow on the search bar, replacing the listener set above
        if (btnBackSearch != null && searchBar != null) {
            btnBackSearch.setOnClickListener(new SearchClickListener(this, etSearchQuery, searchBar, 2));
        }

        // Refresh icon actions
        ImageView btnRefresh = findViewById(R.id.btn_refresh);
        if (btnRefresh != null) {
            btnRefresh.setOnClickListener(new NavClickListener(this, 0));
            btnRefresh.setOnFocusChangeListener(new FocusChangeListener(3));
        }

        // ==========================================
        // 7. Tab selection handling
        // ==========================================
        if (isTV) {
            LinearLayout btnTvchannel = findViewById(R.id.btnTvchannel);
            LinearLayout btnTvCategories = findViewById(R.id.btnTvCategories);
            LinearLayout btnTvLive = findViewById(R.id.btnTvLive);
            LinearLayout btnTvhighlight = findViewById(R.id.btnTvhighlight);
            LinearLayout btnTvSetting = findViewById(R.id.btnTvSetting);

            if (btnTvchannel != null) btnTvchannel.setOnClickListener(new TabClickListener(this, btnTvchannel, 2));
            if (btnTvCategories != null) btnTvCategories.setOnClickListener(new TabClickListener(this, btnTvCategories, 3));
            if (btnTvLive != null) btnTvLive.setOnClickListener(new TabClickListener(this, btnTvLive, 4));
            if (btnTvhighlight != null) btnTvhighlight.setOnClickListener(new TabClickListener(this, btnTvhighlight, 5));
            if (btnTvSetting != null) btnTvSetting.setOnClickListener(new TabClickListener(this, btnTvSetting, 6));

            // TV Default Fragment
            BaseFragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
            // The Live page is set only when the container holds no fragment yet and the Live tab
            // exists; otherwise the current fragment and tab colors are left as they are.
            if (currentFrag == null && btnTvLive != null) {
                showFragment(new MatchListFragment(), "HomeFragment");
                highlightTab(btnTvLive);
            }

        } else {
            LinearLayout btnTvLive = findViewById(R.id.btnTvLive);
            LinearLayout btnTvChannel = findViewById(R.id.btnTvchannel);
            LinearLayout btnTvCategories = findViewById(R.id.btnTvCategories);
            LinearLayout btnTvHighlight = findViewById(R.id.btnTvhighlight);
            LinearLayout btnTvSetting = findViewById(R.id.btnTvSetting);

            // Unlike in the TV branch, these lookups aren't null-checked, so the phone layout must
            // provide all five tabs.
            btnTvLive.setOnClickListener(new TabClickListener(this, btnTvLive, 7));
            btnTvChannel.setOnClickListener(new TabClickListener(this, btnTvChannel, 8));
            btnTvCategories.setOnClickListener(new TabClickListener(this, btnTvCategories, 9));
            btnTvHighlight.setOnClickListener(new TabClickListener(this, btnTvHighlight, 0));
            btnTvSetting.setOnClickListener(new TabClickListener(this, btnTvSetting, 1));

            // Called on every create; showFragment returns early when the container already holds
            // a fragment tagged HomeFragment.
            showFragment(new MatchListFragment(), "HomeFragment");
            highlightTab(findViewById(R.id.btnTvLive));

            NavigationView navigationView = findViewById(R.id.navigationView);
            if (navigationView != null) {
                // This is the same prefs file as the userPrefs field, since PREF_USER is
                // "UserPrefs".
                SharedPreferences userPref = getSharedPreferences("UserPrefs", MODE_PRIVATE);
                // Navigation drawer item handling
                navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this, 10, userPref));
            }

        }

        // 8. Common Data & Badge Setup
        notificationContainer = findViewById(R.id.btn_notification_container);
        notificationBadge = findViewById(R.id.tv_notification_badge);
        // Runs after notificationBadge is looked up; called earlier, the badge would be null and
        // the count would be skipped silently.
        updateNotificationBadge();

        if (notificationContainer != null) {
            notificationContainer.setOnClickListener(new NavClickListener(MainActivity.this, 1));
        }

        // Dynamic API URL & App Config
        SharedPreferences prefs = getSharedPreferences("AppPrefs", MODE_PRIVATE);

        String savedUrl = prefs.getString(BASE_URL, "https://api.yourdomain.com/v1/");
        // sep is empty when the saved base already ends in "/" and "/" otherwise, so a base ending
        // in "/v1" and one ending in "/v1/" both lead to "/v1/appconfig.json". When no base is
        // saved, the default string is used.
        String sep = savedUrl.endsWith("/") ? "" : "/";
        String fetchConfigUrl = UrlUtils.concat(savedUrl, sep, "appconfig.json");

        // The Volley request goes on MyApp's queue and onCreate continues without waiting; success
        // goes to TaskDispatcher kind 22 and errors to InsetsLogListener(27).
        JsonObjectRequest configRequest = new JsonObjectRequest(
                fetchConfigUrl,
                new TaskDispatcher(22, MainActivity.this),
                new InsetsLogListener(27)
        );

        MyApp.getInstance().getRequestQueue().add(configRequest);

// all-user tag
        FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TaskDispatcher(18, "all_users")).addOnCompleteListener(new InsetsLogListener(28));

// get fcm token
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // The token task comes from this completion source, which SwitchRunnable gets with the
        // messaging instance and which runs on its init executor; the log listener is attached to
        // the source's task.
        TaskCompletionSource tokenSource = new TaskCompletionSource();
        messaging.initExecutor.execute(new SwitchRunnable(messaging, 14, tokenSource));
        tokenSource.task.addOnCompleteListener(new InsetsLogListener(29));


// subscribe
        FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TaskDispatcher(18, "football_lovers"));
        // Like the football topic just above, this subscription waits on topicsSubscriberTask and,
        // unlike all_users, has no completion listener.
        FirebaseMessaging.getInstance().topicsSubscriberTask.onSuccessTask(new TaskDispatcher(18, "cricket_lovers"));

        // Global Back Stack Listener
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The listener list is created lazily, so it may still be null here and is made before
        // adding.
        BackStackListener backStackListener = new BackStackListener(this);
        if (fragmentManager.backStackListeners == null) {
            fragmentManager.backStackListeners = new ArrayList<>();
        }
        fragmentManager.backStackListeners.add(backStackListener);
        // Sets the search and refresh controls for whichever fragment is showing once onCreate has
        // placed its first page.
        updateSearchVisibility();


    }

    /**
     * Shows the search toggle and refresh only when the container holds a MatchListFragment; an
     * empty container counts as not one. Any other page also hides the search bar, clears the
     * query and hides the keyboard.
     */
    public final void updateSearchVisibility() {
        View searchBar = findViewById(R.id.searchBarContainer);
        ImageView btnTvSearchToggle = findViewById(R.id.btnTvSearch);
        ImageView btnRefresh = findViewById(R.id.btn_refresh);
        EditText etSearchQuery = findViewById(R.id.etSearchQuery);

        BaseFragment currentFrag = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (currentFrag instanceof MatchListFragment) {
            if (btnTvSearchToggle != null) btnTvSearchToggle.setVisibility(View.VISIBLE);
            if (btnRefresh != null) btnRefresh.setVisibility(View.VISIBLE);
        } else {
            if (btnTvSearchToggle != null) btnTvSearchToggle.setVisibility(View.GONE);
            if (btnRefresh != null) btnRefresh.setVisibility(View.GONE);
            if (searchBar != null) searchBar.setVisibility(View.GONE);
            if (etSearchQuery != null) {
                // setText also fires the SearchTextWatcher added in onCreate, so it sees the
                // cleared query.
                etSearchQuery.setText("");
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) imm.hideSoftInputFromWindow(etSearchQuery.getWindowToken(), 0);
            }
        }
    }

    /**
     * tag must not be null, because tag.equals is called on it whenever a fragment is present.
     * Asking for the page already showing does nothing, while fragments placed by addFragment
     * carry a null tag and never match.
     */
    public final void showFragment(BaseFragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        BaseFragment currentFrag = fm.findFragmentById(R.id.fragment_container);

        if (currentFrag != null && tag.equals(currentFrag.tag)) {
            return;
        }

        // The BackStackPopAction is queued before the replace transaction below is committed.
        fm.enqueueAction(new BackStackPopAction(fm, -1), false);

        FragmentTransaction ft = new FragmentTransaction(fm);
        ft.replace(fragment, tag);
        ft.commit(false);
        // Run now, so the controls follow the new fragment and not the one it replaces.
        fm.executePendingActions();
        updateSearchVisibility();
    }

    /**
     * Stacks a page over the current one with no tag, so showFragment won't treat it as already
     * showing. Unlike showFragment it doesn't run pending actions or call updateSearchVisibility.
     */
    public final void addFragment(BaseFragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = new FragmentTransaction(fm);
        ft.replace(fragment, null);
        ft.addToBackStack();
        ft.commit(false);
    }

    /**
     * Each tab must hold its icon as child 0 and its label as child 1, since both are cast
     * directly. The active tab is matched by reference; if it isn't one of the five, every tab is
     * reset to white.
     */
    public final void highlightTab(LinearLayout activeTab) {
        LinearLayout[] tabs = {
                findViewById(R.id.btnTvLive),
                findViewById(R.id.btnTvchannel),
                findViewById(R.id.btnTvCategories),
                findViewById(R.id.btnTvhighlight),
                findViewById(R.id.btnTvSetting)
        };

        int purpleColor = Color.parseColor("#A061FF");

        for (LinearLayout tab : tabs) {
            if (tab != null) {
                ImageView icon = (ImageView) tab.getChildAt(0);
                TextView label = (TextView) tab.getChildAt(1);

                // Cancels view animations and any bounce kept in the icon's tag, so repeated taps
                // don't leave two animations driving the same icon.
                icon.animate().cancel();
                label.animate().cancel();
                if (icon.getTag() instanceof AnimatorSet) ((AnimatorSet) icon.getTag()).cancel();

                if (tab == activeTab) {
                    icon.setColorFilter(purpleColor);
                    label.setTextColor(purpleColor);

                    // বাউন্স ইফেক্ট
                    AnimatorSet bounce = new AnimatorSet();
                    // The icon rises to 1.25x and 12 px up, then settles at 1.1x and 8 px up, so
                    // the active icon stays enlarged and raised; the overshoot interpolator adds
                    // spring past each key value.
                    bounce.playTogether(
                            ObjectAnimator.ofFloat(icon, View.SCALE_X, 1.0f, 1.25f, 1.1f),
                            ObjectAnimator.ofFloat(icon, View.SCALE_Y, 1.0f, 1.25f, 1.1f),
                            ObjectAnimator.ofFloat(icon, View.TRANSLATION_Y, 0f, -12f, -8f)
                    );
                    bounce.setDuration(350);
                    bounce.setInterpolator(new OvershootInterpolator(2.0f));
                    bounce.start();
                    // The tag keeps this bounce so the next highlightTab call can cancel it.
                    icon.setTag(bounce);

                    label.setVisibility(View.VISIBLE);
                    // The label is reset to hidden, lower and smaller first, so the fade-in always
                    // starts from the same place, even mid-animation.
                    label.setAlpha(0f);
                    label.setTranslationY(15f);
                    label.setScaleX(0.8f);
                    label.setScaleY(0.8f);

                    label.animate().alpha(1f).translationY(0f).scaleX(1f).scaleY(1f)
                            .setDuration(300)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();

                } else {
                    icon.setColorFilter(Color.WHITE);
                    // Brings the icon back to scale 1 and no offset over 250 ms, undoing an
                    // earlier bounce.
                    icon.animate().translationY(0f).scaleX(1f).scaleY(1f)
                            .setDuration(250).setInterpolator(new DecelerateInterpolator()).start();
                    // The end action runs once the 200 ms fade-out completes; its arguments
                    // include both this tab and the active one.
                    label.animate().alpha(0f).translationY(10f).scaleX(0.8f).scaleY(0.8f)
                            .setDuration(200)
                            .withEndAction(new DispatchRunnable(tab, activeTab, label, 4))
                            .start();
                    label.setTextColor(Color.WHITE);
                }
            }
        }
    }

    /**
     * The badge shows the length of the stored JSON array, e.g. three entries show "3". The
     * default "[]" and unparseable text both leave count at 0, which hides the badge.
     */
    public final void updateNotificationBadge() {
        SharedPreferences prefs = getSharedPreferences("FootfyNotifications", Context.MODE_PRIVATE);
        String savedList = prefs.getString("notification_list", "[]");

        int count = 0;
        try {
            JSONArray array = new JSONArray(savedList);
            count = array.length();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (notificationBadge != null) {
            if (count > 0) {
                notificationBadge.setText(String.valueOf(count));
                notificationBadge.setVisibility(View.VISIBLE);
            } else {
                notificationBadge.setVisibility(View.GONE);
            }
        }
    }

    /**
     * isBack picks the icon even when showHamburger hides the button, and it is recorded in
     * showingBackIcon; showAction toggles the whole top icon group.
     */
    public final void setToolbar(boolean showHamburger, boolean showAction, boolean isBack, String txt) {
        if (menuButton != null) {
            menuButton.setVisibility(showHamburger ? View.VISIBLE : View.GONE);
            menuButton.setImageResource(isBack ? R.drawable.ic_back : R.drawable.ic_menu);
        }
        View topIcons = findViewById(R.id.topIconsContainer);
        if (topIcons != null) topIcons.setVisibility(showAction ? View.VISIBLE : View.GONE);
        if (titleText != null) titleText.setText(txt);
        this.showingBackIcon = isBack;
    }

    /**
     * Null or empty input gives "TBD"; text that doesn't parse is logged and gives "N/A".
     */
    public static String formatMatchTime(String m) {
        if (m == null || m.isEmpty()) return "TBD";

        try {
            // Parses with Locale.US so the digits are read the same on any device, and reads the
            // text as Dhaka time.
            SimpleDateFormat dbSdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            dbSdf.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));

            Date dtm = dbSdf.parse(m);
            if (dtm != null) {
                // Today and tomorrow are judged in the device's zone. Example: 20:00:00 in Dhaka
                // (UTC+6) is 14:00 UTC, so a device on UTC shows 02:00 PM.
                TimeZone deviceTz = TimeZone.getDefault();

                Calendar matchCal = Calendar.getInstance(deviceTz);
                matchCal.setTime(dtm);

                Calendar nowCal = Calendar.getInstance(deviceTz);

                Calendar tomorrowCal = Calendar.getInstance(deviceTz);
                tomorrowCal.add(Calendar.DAY_OF_YEAR, 1);

                // Comparing the year as well as the day of year keeps the same day number in
                // another year from matching; tomorrowCal is built with add, so on the year's last
                // day it moves into the next year.
                boolean isToday = (matchCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)) &&
                        (matchCal.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR));

                boolean isTomorrow = (matchCal.get(Calendar.YEAR) == tomorrowCal.get(Calendar.YEAR)) &&
                        (matchCal.get(Calendar.DAY_OF_YEAR) == tomorrowCal.get(Calendar.DAY_OF_YEAR));

                // Output uses the device locale, so the AM/PM marker and the month name follow the
                // device language.
                SimpleDateFormat timeSdf = new SimpleDateFormat("hh:mm a", Locale.getDefault());
                timeSdf.setTimeZone(deviceTz);
                String exactTime = timeSdf.format(dtm);

                if (isToday) {
                    return "Today\n" + exactTime;
                } else if (isTomorrow) {
                    return "Tomorrow\n" + exactTime;
                } else {
                    // Every other day, past or future, gets day, short month and time, with no
                    // year.
                    SimpleDateFormat fullSdf = new SimpleDateFormat("dd MMM, hh:mm a", Locale.getDefault());
                    fullSdf.setTimeZone(deviceTz);
                    return fullSdf.format(dtm);
                }
            }
        } catch (ParseException e) {
            Log.e("ContentValues", "Error parsing date: " + m, e);
        }
        return "N/A";
    }
}
