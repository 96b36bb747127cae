/*
 * Drives MainActivity under Robolectric against a local HTTP server that setUp starts and tearDown
 * stops for each test. Each test builds the activity with start(), which also idles the main
 * looper so posted fragment work has run. It then clicks views by id and reads the screen in the
 * fragment container, tab labels, shared preferences, dialogs, logs or the server's request log.
 * Network-bound checks wait through AppTestSupport.idleUntil with a 5000 ms limit. The home list
 * needs homeWithMatches() to finish its own setup before search, refresh or favourite checks can
 * run.
 */
package com.obrarex.footfy;

import static com.obrarex.footfy.AppTestSupport.app;
import static com.obrarex.footfy.AppTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.UiModeManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.graphics.Insets;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

import standin.StandInServer;
import unnamed.BaseFragment;
import unnamed.ChannelsFragment;
import unnamed.MatchListAdapter;
import unnamed.MatchListFragment;
import unnamed.PlaylistFragment;
import unnamed.SettingsFragment;
import unnamed.TopicsSubscriber;

/** MainActivity: tabs, toolbar and drawer, search, refresh, favourites, notifications, app config, push. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Text colour of the highlighted tab label; a tab that is not highlighted is expected to show
     * white instead.
     */
    private static final int PURPLE = Color.parseColor("#A061FF");
    /**
     * Fresh for every test, so its request log holds only the requests of the current test.
     */
    private StandInServer server;
    /**
     * Set by start(); a second start() in the same test replaces it, so helpers always act on the
     * newest activity.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // The server, app signing and online state are all set before any activity is built, since
        // start() already makes requests that the tests later count or wait on.
        server = AppTestSupport.startServer();
        AppTestSupport.signApp();
        AppTestSupport.online();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private MainActivity start() {
        // setup() takes the activity through create, start and resume; idling the main looper
        // afterwards runs the fragment transaction and other work it posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return activity = controller.get();
    }

    private BaseFragment current() {
        // The screen now in fragment_container; tests compare it by type, tag or identity to see
        // which tab is shown.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private TextView label(int tabId) {
        // Each tab is a LinearLayout whose second child, at index 1, is the label TextView whose
        // colour and visibility mark the highlight.
        return (TextView) ((LinearLayout) activity.findViewById(tabId)).getChildAt(1);
    }

    private void click(int id) {
        // Idling after the click lets fragment transactions and posted UI updates land before the
        // caller asserts.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home list behind the security gate: what MatchListFragment's view setup does after the check, then the served list. */
    private MatchListFragment homeWithMatches() throws Exception {
        MatchListFragment home = (MatchListFragment) current();
        // If the fragment ever built its own adapter, this check fails instead of the helper
        // quietly replacing that adapter.
        assertNull(home.matchAdapter); // the security gate stopped the view setup
        home.matchList.setLayoutManager(new GridLayoutManager(activity, 1));
        home.matchAdapter = new MatchListAdapter(activity, home.matches, activity, new HashMap());
        // The adapter is built over home.matches, the same list the fragment filters, so filter
        // results show up in getItemCount.
        home.matchList.setAdapter(home.matchAdapter);
        home.loadMatches();
        // The served list has three matches; waiting on allMatches reaching that size orders every
        // later check after the response has been parsed.
        assertTrue(idleUntil(() -> home.allMatches.size() == 3, 5000));
        return home;
    }

    @Test
    public void tabsShowTheirScreensAndHighlightTheTab() {
        start();
        assertTrue(current() instanceof MatchListFragment);
        assertEquals("HomeFragment", current().tag);
        // Start lands on the home list with the live tab highlighted and the search and refresh
        // controls shown.
        assertEquals(PURPLE, label(R.id.btnTvLive).getCurrentTextColor());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnTvSearch).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_refresh).getVisibility());

        click(R.id.btnTvCategories);
        assertTrue(current() instanceof ChannelsFragment);
        assertEquals(PURPLE, label(R.id.btnTvCategories).getCurrentTextColor());
        assertEquals(Color.WHITE, label(R.id.btnTvLive).getCurrentTextColor());
        // The live label's GONE state is checked only after the clock advances 400 ms, so it
        // follows a delay rather than the click itself.
        AppTestSupport.advance(400);
        assertEquals(View.GONE, label(R.id.btnTvLive).getVisibility());
        // Leaving the home list hides its search and refresh controls.
        assertEquals(View.GONE, activity.findViewById(R.id.btnTvSearch).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.btn_refresh).getVisibility());

        click(R.id.btnTvSetting);
        assertTrue(current() instanceof SettingsFragment);
        assertEquals(PURPLE, label(R.id.btnTvSetting).getCurrentTextColor());

        click(R.id.btnTvchannel);
        assertTrue(current() instanceof ChannelsFragment);
        assertEquals(PURPLE, label(R.id.btnTvchannel).getCurrentTextColor());
        // Highlight has no screen: the Channel screen and its highlight stay.
        BaseFragment channels = current();
        click(R.id.btnTvhighlight);
        assertSame(channels, current());
        assertEquals(PURPLE, label(R.id.btnTvchannel).getCurrentTextColor());

        click(R.id.btnTvLive);
        assertTrue(current() instanceof MatchListFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnTvSearch).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_refresh).getVisibility());
        // The same tab again keeps its screen.
        BaseFragment home = current();
        click(R.id.btnTvLive);
        assertSame(home, current());
    }

    @Test
    @Config(qualifiers = "television")
    public void televisionWiresTheTvTabsAndLandsOnLive() {
        // The mode type is set on the UiModeManager as well as through the resource qualifier
        // before the activity starts, so a television check through either source sees it.
        shadowOf((UiModeManager) app().getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        start();
        // On television the activity asks for landscape, where the phone start in the next test
        // asks for portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue(current() instanceof MatchListFragment);
        assertEquals(PURPLE, label(R.id.btnTvLive).getCurrentTextColor());
        click(R.id.btnTvSetting);
        assertTrue(current() instanceof SettingsFragment);
        click(R.id.btnTvCategories);
        assertTrue(current() instanceof ChannelsFragment);
        click(R.id.btnTvLive);
        assertTrue(current() instanceof MatchListFragment);
        // The refresh button's TV focus effect.
        View refresh = activity.findViewById(R.id.btn_refresh);
        // The focus listener is called directly rather than moving real focus; advancing 300 ms
        // lets the scale animation reach 1.2 on focus and return to 1.0 on blur.
        refresh.getOnFocusChangeListener().onFocusChange(refresh, true);
        AppTestSupport.advance(300);
        assertEquals(1.2f, refresh.getScaleX(), 0.01f);
        refresh.getOnFocusChangeListener().onFocusChange(refresh, false);
        AppTestSupport.advance(300);
        assertEquals(1.0f, refresh.getScaleX(), 0.01f);
    }

    @Test
    public void menuButtonOpensTheDrawerOrGoesBack() {
        start();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        click(R.id.btnMenu);
        // The drawer only reports open once its slide has been drawn through, hence settle() after
        // the click.
        settle();
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        // A drawer item closes the drawer.
        NavigationView nav = activity.findViewById(R.id.navigationView);
        // A menu item is added at runtime so there is something to select; performIdentifierAction
        // runs the navigation listener just as a tap on that item would.
        nav.getMenu().add(0, 1, 0, "Item");
        nav.getMenu().performIdentifierAction(1, 0);
        settle();
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        // Settings -> Playlists puts the back icon up; the menu button then goes back.
        click(R.id.btnTvSetting);
        // addFragment stacks the playlist screen over Settings, which sets showingBackIcon; while
        // it is set, btnMenu goes back instead of opening the drawer.
        activity.addFragment(new PlaylistFragment());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(current() instanceof PlaylistFragment);
        assertTrue(activity.showingBackIcon);
        click(R.id.btnMenu);
        // Going back returns to Settings and clears the back icon, with the drawer still shut.
        assertTrue(current() instanceof SettingsFragment);
        assertFalse(activity.showingBackIcon);
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
    }

    /** Robolectric does not draw, so the drawer's slide (run from computeScroll while drawing) is drawn frame by frame here. */
    private void settle() {
        // A 1x1 bitmap is enough, since only the draw pass matters: it runs computeScroll, which
        // moves the drawer.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Twenty frames of 50 ms advance the clock by 1000 ms in all, with a draw after each step.
        for (int i = 0; i < 20; i++) {
            AppTestSupport.advance(50);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    @Test
    public void searchFiltersTheHomeList() throws Exception {
        start();
        MatchListFragment home = homeWithMatches();
        // All three served matches show before any query is typed.
        assertEquals(3, home.matchAdapter.getItemCount());
        View bar = activity.findViewById(R.id.searchBarContainer);
        EditText query = activity.findViewById(R.id.etSearchQuery);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        click(R.id.btnTvSearch);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertTrue(query.hasFocus());
        // Opening search both focuses the query field and shows the soft keyboard.
        assertTrue(shadowOf(imm).isSoftInputVisible());

        query.setText("red");
        // Filtering follows the text as it changes: the query red keeps one of the three rows, and
        // clearing it brings all three back.
        assertEquals(1, home.matchAdapter.getItemCount());
        query.setText("");
        assertEquals(3, home.matchAdapter.getItemCount());
        query.setText("kings");
        // Resetting the adapter's filter by hand first makes the count three again, so the single
        // row after IME_ACTION_SEARCH proves the search action itself reapplies the current text,
        // kings.
        home.matchAdapter.filter("", home.matches);
        query.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, home.matchAdapter.getItemCount());
        // The search action also hides the keyboard.
        assertFalse(shadowOf(imm).isSoftInputVisible());

        // Closing search hides the bar, empties the query and shows the full list again.
        click(R.id.btn_close_search);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals("", query.getText().toString());
        assertEquals(3, home.matchAdapter.getItemCount());
        // The icon toggles: open, then closed again.
        click(R.id.btnTvSearch);
        click(R.id.btnTvSearch);
        assertEquals(View.GONE, bar.getVisibility());
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void refreshReloadsAndFavouritesFilterTheHomeList() throws Exception {
        start();
        MatchListFragment home = homeWithMatches();
        // Counted before the click, so the wait looks for exactly one new request to the match
        // list.
        int before = countMatchRequests();
        click(R.id.btn_refresh);
        assertTrue(idleUntil(() -> countMatchRequests() == before + 1, 5000));

        // Favourite teams are read from the FAV_TEAMS_LIST set in UserPrefs; commit writes it at
        // once, before the click reads it.
        app().getSharedPreferences("UserPrefs", Context.MODE_PRIVATE).edit()
                .putStringSet("FAV_TEAMS_LIST", new HashSet<>(Arrays.asList("South Kings"))).commit();
        click(R.id.btn_favorite);
        // The favourite button switches selectedSport to FAVORITE and keeps only the match
        // involving a stored team, here the one whose away team is South Kings.
        assertEquals("FAVORITE", home.selectedSport);
        assertEquals(1, home.matchAdapter.getItemCount());
        assertEquals("South Kings", home.matches.get(0).awayTeam);
    }

    private int countMatchRequests() {
        int n = 0;
        // Counts every logged request whose text contains the match list script name, whatever its
        // method or query string.
        for (String r : server.requests) if (r.contains("live_match_v1.php")) n++;
        return n;
    }

    @Test
    public void badgeCountsStoredNotificationsAndOpensTheirList() {
        start();
        TextView badge = activity.findViewById(R.id.tv_notification_badge);
        // With nothing stored the badge is hidden, and the button opens a dialog saying there are
        // no notifications.
        assertEquals(View.GONE, badge.getVisibility());
        click(R.id.btn_notification);
        Dialog empty = ShadowDialog.getLatestDialog();
        assertTrue(empty.isShowing());
        assertEquals("No notifications", ((TextView) empty.findViewById(android.R.id.message)).getText().toString());
        empty.dismiss();

        // Two notifications stored as a JSON array under notification_list; the second has a title
        // but no body.
        app().getSharedPreferences("FootfyNotifications", Context.MODE_PRIVATE).edit()
                .putString("notification_list", "[{\"title\":\"Goal\",\"body\":\"1-0\"},{\"title\":\"Kick-off\"}]").commit();
        // This time the container is clicked; it opens the list just as the button did.
        click(R.id.btn_notification_container);
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        ListView items = ((AlertDialog) list).getListView();
        assertEquals(2, items.getAdapter().getCount());
        // A row with a body shows the title, a line break, then the body.
        assertEquals("Goal\n1-0", items.getAdapter().getItem(0).toString());
        // After the click the badge is visible and shows the number of stored items, 2.
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("2", badge.getText().toString());
    }

    @Test
    public void appConfigSavesTheNoticeAndControlSettingsAndShowsTheNotice() throws Exception {
        start();
        // settingsJson is set once the config answer is handled, so waiting on it orders the
        // checks after the preferences are saved.
        assertTrue(idleUntil(() -> activity.settingsJson != null, 5000));
        assertEquals("Welcome to the stand-in server",
                activity.userPrefs.getString("saved_top_notice", ""));
        // The saved notice URL is the server's base URL with notice.txt appended.
        assertEquals(server.baseUrl() + "notice.txt", activity.userPrefs.getString("saved_top_notice_url", ""));
        SharedPreferences appPrefs = app().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        // Each read uses the opposite of the expected value as its default, so a key that was
        // never written fails the check.
        assertFalse(appPrefs.getBoolean("ads_active", true));
        assertTrue(appPrefs.getBoolean("dialog_active", false));
        assertEquals("https://t.example/channel", appPrefs.getString("telegram_link", ""));
        TextView notice = activity.findViewById(R.id.marquee_notice);
        assertEquals(View.VISIBLE, notice.getVisibility());
        assertEquals("Welcome to the stand-in server", notice.getText().toString());
    }

    @Test
    public void appConfigWithoutControlSettingsOrWithAFailedFetch() throws Exception {
        File config = AppTestSupport.dataFile(server, "appconfig.json");
        // The served config is replaced by a success answer that carries only a top notice, with
        // no control settings.
        Files.writeString(config.toPath(), "{\"success\":true,\"top_notice\":\"Only notice\"}");
        // A base_url without its closing slash gets one.
        SharedPreferences appPrefs = app().getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
        appPrefs.edit().putString("base_url", server.baseUrl().replaceAll("/$", "")).commit();
        start();
        assertTrue(idleUntil(() -> activity.settingsJson != null, 5000));
        assertEquals("Only notice", activity.userPrefs.getString("saved_top_notice", ""));
        // Without control settings in the answer, ads_active is not written at all rather than
        // given a default.
        assertFalse(appPrefs.contains("ads_active"));

        // A failed fetch is logged (InsetsLogListener 27) and the saved notice stays.
        assertTrue(config.delete());
        // Logs are cleared so the wait below sees only what this second start logs.
        ShadowLog.clear();
        start();
        assertTrue(idleUntil(() -> !ShadowLog.getLogsForTag("AppConfig").isEmpty(), 5000));
        // With the config file gone the fetch fails, so settingsJson stays null on the new
        // activity.
        assertNull(activity.settingsJson);
        assertEquals("Only notice", activity.userPrefs.getString("saved_top_notice", ""));
    }

    @Test
    public void pushTopicsAreSubscribedAndTheTokenFetched() throws Exception {
        // The FirebaseMessaging instance is process-wide; its subscriber task must complete before
        // its topics list can be read.
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        assertTrue(idleUntil(() -> messaging.topicsSubscriberTask.isComplete(), 5000));
        TopicsSubscriber subscriber = (TopicsSubscriber) messaging.topicsSubscriberTask.getResult();
        subscriber.topics.clear(); // the messaging instance lives on from earlier tests
        start();
        // Start subscribes to all three topics; containsAll ignores their order and any extra
        // topics.
        assertTrue(idleUntil(() -> subscriber.topics.containsAll(Arrays.asList("all_users", "football_lovers", "cricket_lovers")), 5000));
        // blockingGetToken returns the token the activity logs, so the FCM log must carry it after
        // the FCM token: prefix along with the all_users subscription line.
        String token = "FCM token: " + messaging.blockingGetToken();
        assertTrue(idleUntil(() -> ShadowLog.getLogsForTag("FCM").toString().contains(token)
                && ShadowLog.getLogsForTag("FCM").toString().contains("Subscribed to topic all_users"), 5000));
    }

    @Test
    public void startAsksForNotificationsAndPadsForTheSystemBars() {
        start();
        // Without the permission granted, start asks for POST_NOTIFICATIONS alone with request
        // code 101.
        assertEquals(101, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(Arrays.asList(Manifest.permission.POST_NOTIFICATIONS),
                Arrays.asList(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        View main = activity.findViewById(R.id.mainContent);
        // Bar insets of 1, 2, 3 and 4 become mainContent's left, top, right and bottom padding, so
        // each side is checked against its own value.
        ViewCompat.dispatchApplyWindowInsets(main, new WindowInsetsCompat.Builder()
                .setInsets(WindowInsetsCompat.Type.systemBars(), Insets.of(1, 2, 3, 4)).build());
        assertEquals(Arrays.asList(1, 2, 3, 4),
                Arrays.asList(main.getPaddingLeft(), main.getPaddingTop(), main.getPaddingRight(), main.getPaddingBottom()));

        // Already granted: no request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        start();
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // The badge view is looked up even when no permission request is made.
        assertNotNull(activity.notificationBadge);
    }
}
