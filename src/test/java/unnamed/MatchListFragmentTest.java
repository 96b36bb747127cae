/*
 * Robolectric tests that run MatchListFragment inside MainActivity against a local StandInServer,
 * whose live_match_v1.json supplies the matches. start() starts the server, signs the app, clears
 * the static join-dialog flag and turns ads off, and stop() shuts the server down. A test either
 * launches plainly, where the security alert blocks the home screen, or goes through
 * launchBehindGate, which wires the adapter and status strip and then calls loadMatches. Tests
 * that need other data rewrite the JSON with editData and saveData before loading. They then wait
 * with awaitMatches and read bound cards through card(), which lays the list out first.
 */
package unnamed;

import static com.obrarex.footfy.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListUpdateCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.obrarex.footfy.AdActivity;
import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.PlayerActivity;
import com.obrarex.footfy.R;
import com.obrarex.footfy.others.MyApp;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import standin.StandInServer;

/** The home list (MatchListFragment in MainActivity) on the stand-in server's live_match_v1.json: 101 live football (two links, hot), 102 upcoming cricket, 103 ended football. */
@RunWith(RobolectricTestRunner.class)
public class MatchListFragmentTest {
    /**
     * Created anew for every test in start(); dataFile(server, ...) resolves the files it serves,
     * so the tests can edit match data on disk.
     */
    private StandInServer server;
    private MainActivity activity;
    private MatchListFragment fragment;

    @Before
    public void start() throws Exception {
        server = startServer();
        signApp();
        // The flag is static, so it survives from one test to the next in the same JVM; resetting
        // it gives every test the same starting state.
        MatchListFragment.telegramDialogShown = false;
        // Static as well; kept off so card clicks reach the player, and only the cooldown part of
        // the card-click test turns it on.
        AdActivity.adsEnabled = false;
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * setup() takes the activity through creation and resume before online(activity) is applied,
     * and advance(100) lets posted work run before the fragment is looked up by its "HomeFragment"
     * tag.
     */
    private void launch(boolean online) {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        if (online) online(activity);
        advance(100);
        fragment = (MatchListFragment) activity.getSupportFragmentManager().findFragmentByTag("HomeFragment");
    }

    /** MainActivity with the home tab, then what the fragment's setup does once the security check has passed. */
    private void launchBehindGate() throws Exception {
        launchBehindGate(true);
    }

    /**
     * Does by hand what the fragment sets up once its check has passed: a one-column grid, an
     * adapter over f.matches, and a category strip whose CategoryCallback points back at the
     * fragment. The adapter and strip exist before loadMatches runs, so the loaded matches have
     * somewhere to appear.
     */
    private void launchBehindGate(boolean online) throws Exception {
        launch(online);
        MatchListFragment f = fragment;
        f.matchList.setLayoutManager(new GridLayoutManager(f.requireContext(), 1));
        // The adapter gets the fragment's own matches list, not a copy, so filter passes that
        // rewrite f.matches are what the adapter shows.
        f.matchAdapter = new MatchListAdapter(f.requireContext(), f.matches, (MainActivity) f.getActivity(), new HashMap());
        f.matchList.setAdapter(f.matchAdapter);
        CategoryAdapter strip = new CategoryAdapter();
        strip.selectedIndex = 0;
        // This label order fixes the strip's child indexes at 0 to 3, which the filter test clicks
        // by position and pairs with its expected lists.
        strip.categories = Arrays.asList("ALL", "LIVE", "UPCOMING", "RECENT");
        strip.listener = new CategoryCallback(f);
        f.filterList.setAdapter(strip);
        strip.select(f.selectedSport);
        f.loadMatches();
    }

    /**
     * Waiting for the refresh spinner to stop as well as for the count means the whole load has
     * finished, not just the assignment of allMatches.
     */
    private void awaitMatches(int count) throws Exception {
        assertTrue("matches loaded", idleUntil(() -> fragment.allMatches.size() == count && !fragment.swipeRefresh.isRefreshing(), 10000));
    }

    /**
     * Exact 1080 by 6000 specs give the RecyclerView a fixed size, tall enough that the few cards
     * in these tests are all laid out and bound.
     */
    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 6000);
    }

    /**
     * Lays the list out again on every call, so that holders reflect the adapter's latest updates
     * before being looked up by adapter position.
     */
    private ProgressViewHolder card(int position) {
        layout(fragment.matchList);
        return (ProgressViewHolder) fragment.matchList.findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads the home team from each bound card in adapter order; the tests compare this list with
     * the order they expect after filtering.
     */
    private List<String> shownHomeTeams() {
        List<String> teams = new ArrayList<>();
        for (int i = 0; i < fragment.matchAdapter.getItemCount(); i++) teams.add(card(i).team1Name.getText().toString());
        return teams;
    }

    /**
     * Reads the file the server serves; tests change the parsed object and write it back before
     * loadMatches, so the next request returns their edits.
     */
    private JSONObject editData() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(dataFile(server, "live_match_v1.json").toPath()), StandardCharsets.UTF_8));
    }

    private void saveData(JSONObject data) throws Exception {
        Files.write(dataFile(server, "live_match_v1.json").toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Formats in Asia/Dhaka time with the kickoff pattern the app parses. Tests pass kickoffs
     * either in this form or as epoch seconds, such as (now - 65_000) / 1000.
     */
    static String dhaka(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("Asia/Dhaka"));
        return f.format(new Date(millis));
    }

    /**
     * A plain launch skips launchBehindGate, so the security alert stays up: it cannot be
     * cancelled, no adapter is set, and no match request is made even after 500 more. Pressing the
     * positive button finishes the activity.
     */
    @Test
    public void securityGateStopsTheHomeScreen() {
        launch(true);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertEquals("Security Alert", ((TextView) alert.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) alert.findViewById(android.R.id.message)).getText().toString().startsWith("App cannot run due to: "));
        assertFalse(shadowOf(alert).isCancelable());
        assertNull(fragment.matchAdapter);
        advance(500);
        assertFalse(server.requests.toString().contains("live_match_v1"));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        advance(100);
        assertTrue(activity.isFinishing());
    }

    /**
     * The three cards follow the order of the matches in the served file: live football, upcoming
     * cricket, ended football.
     */
    @Test
    public void loadMatchesShowsTheServersMatches() throws Exception {
        launchBehindGate();
        awaitMatches(3);
        assertTrue(server.requests.contains("POST /live_match_v1.php"));
        assertEquals(Arrays.asList("Red City", "North Strikers", "East Rovers"), shownHomeTeams());
        assertEquals(View.VISIBLE, fragment.matchList.getVisibility());
        assertEquals(View.GONE, fragment.noDataLayout.getVisibility());
        assertEquals(View.GONE, fragment.shimmerLayout.getVisibility());
    }

    /**
     * One fragment goes through three outcomes: offline with nothing loaded, a server error with
     * nothing loaded, and a parse error after a successful load.
     */
    @Test
    public void offlineRetryAndServerErrors() throws Exception {
        launchBehindGate(false);
        // Offline: no request, the alert offers a retry, nothing loaded yet shows the no-data view.
        Dialog alert = ShadowDialog.getLatestDialog();
        TextView message = alert.findViewById(R.id.dialog_message);
        assertTrue(alert.isShowing());
        assertEquals(View.VISIBLE, fragment.noDataLayout.getVisibility());
        assertFalse(fragment.swipeRefresh.isRefreshing());
        // Retry while the server has no match file: the error ends the load on the no-data view.
        online(activity);
        File data = dataFile(server, "live_match_v1.json");
        // Renaming the file to a ".off" name makes the server unable to serve it, and renaming it
        // back later restores the same data.
        File hidden = new File(data.getPath() + ".off");
        assertTrue(data.renameTo(hidden));
        alert.findViewById(R.id.btn_dialog_ok).performClick();
        // The retry button first rewrites the dialog text and closes the dialog, and only then
        // does the request go out.
        assertEquals("Retrying to get latest sports updates...", message.getText().toString());
        assertFalse(alert.isShowing());
        assertTrue(idleUntil(() -> server.requests.contains("POST /live_match_v1.php") && !fragment.swipeRefresh.isRefreshing(), 10000));
        assertEquals(View.VISIBLE, fragment.noDataLayout.getVisibility());
        assertEquals(View.GONE, fragment.matchList.getVisibility());
        assertEquals(View.GONE, fragment.shimmerLayout.getVisibility());
        // The refresh button loads again; a later error keeps what was loaded on screen.
        assertTrue(hidden.renameTo(data));
        activity.findViewById(R.id.btn_refresh).performClick();
        awaitMatches(3);
        // Writing an invalid body means the next load fails while parsing; the assertions below
        // expect the three cards from the earlier load to stay.
        Files.write(data.toPath(), "not json".getBytes(StandardCharsets.UTF_8));
        fragment.loadMatches();
        assertTrue(fragment.swipeRefresh.isRefreshing());
        assertTrue(idleUntil(() -> !fragment.swipeRefresh.isRefreshing(), 10000));
        assertEquals(View.VISIBLE, fragment.matchList.getVisibility());
        assertEquals(3, fragment.matchAdapter.getItemCount());
    }

    /**
     * The kickoffs are set relative to now to test both ticking timers. Match 0 started 65 s ago,
     * so the elapsed time reads about "01:05". Three seconds later it reads about "01:08", still
     * within minute 01 because 68 s is under 120 s. Match 1 starts in ten minutes, so its
     * countdown reads "Starts in 09:5x min", or "10:00" if read within the same second. After 3 s
     * it must be below ten minutes.
     */
    @Test
    public void cardsShowLeagueTeamsAndStatusPanels() throws Exception {
        JSONObject data = editData();
        JSONArray matches = data.getJSONArray("matches");
        long now = System.currentTimeMillis();
        matches.getJSONObject(0).put("start_time", String.valueOf((now - 65_000) / 1000));
        matches.getJSONObject(1).put("start_time", dhaka(now + 10 * 60_000)).put("score", "TIMED").put("status", "TIMED");
        saveData(data);
        launchBehindGate();
        awaitMatches(3);
        ProgressViewHolder live = card(0), upcoming = card(1), ended = card(2);
        assertEquals("Football | Premier League Football", live.leagueText.getText().toString());
        assertEquals("Blue United", live.team2Name.getText().toString());
        assertEquals(View.VISIBLE, live.liveViews.getVisibility());
        assertEquals(View.GONE, live.upcomingViews.getVisibility());
        assertEquals("Live", live.statusText.getText().toString());
        assertEquals(View.VISIBLE, live.hotTag.getVisibility());
        assertNotNull(live.team1Logo.getDrawable());
        assertEquals("Cricket | Cricket T20 Cup", upcoming.leagueText.getText().toString());
        assertEquals(View.VISIBLE, upcoming.upcomingViews.getVisibility());
        assertEquals(View.GONE, upcoming.hotTag.getVisibility());
        // Either word is accepted because ten minutes from now can fall after midnight.
        assertTrue(upcoming.matchDate.getText().toString().matches("Today|Tomorrow"));
        String before = live.matchTime.getText().toString(), startsIn = upcoming.matchInfo.getText().toString();
        assertTrue(before, before.matches("01:\\d\\d"));
        assertTrue(startsIn, startsIn.matches("Starts in (0\\d:\\d\\d|10:00) min"));
        advance(3000);
        assertNotEquals(before, live.matchTime.getText().toString());
        assertTrue(live.matchTime.getText().toString().matches("01:\\d\\d"));
        assertNotEquals(startsIn, upcoming.matchInfo.getText().toString());
        assertTrue(upcoming.matchInfo.getText().toString().matches("Starts in 0\\d:\\d\\d min"));
        assertEquals(View.VISIBLE, ended.endedViews.getVisibility());
        assertEquals(View.GONE, ended.liveViews.getVisibility());
    }

    /**
     * No network and no gate: the adapter is built directly on two upcoming matches, so nothing
     * else writes into the card.
     */
    @Test
    public void aReboundCardStopsItsFormerTimerAndNamesANullLeague() throws Exception {
        launch(false);
        long now = System.currentTimeMillis();
        ArrayList<FavoriteMatch> list = new ArrayList<>();
        // The first match kicks off in ten minutes and has a league. The second kicks off in three
        // hours and has a null league.
        for (String kickoff : new String[]{dhaka(now + 10 * 60_000), dhaka(now + 3 * 3_600_000)}) {
            FavoriteMatch m = new FavoriteMatch();
            m.matchId = String.valueOf(list.size());
            m.seasonName = "Cup";
            m.leagueName = list.isEmpty() ? "Premier League" : null;
            m.kickoffTime = kickoff;
            m.statusText = m.scoreText = "UPCOMING";
            list.add(m);
        }
        MatchListAdapter adapter = new MatchListAdapter(activity, list, activity, new HashMap());
        // A bare FrameLayout is enough as the parent; the holder is created by hand, so no
        // RecyclerView recycles it.
        ProgressViewHolder card = (ProgressViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(card, 0);
        // Bound to the other match without being recycled, as when a filter changes the list.
        adapter.onBindViewHolder(card, 1);
        // Match 0's ten-minute countdown would change every second. An unchanged text after 3000
        // shows that its timer no longer writes into the card now bound to match 1.
        String startsIn = card.matchInfo.getText().toString();
        advance(3000);
        assertEquals(startsIn, card.matchInfo.getText().toString());
        // A match without a league reads as General, the category the player is given for it.
        assertEquals("General | Cup", card.leagueText.getText().toString());
    }

    /**
     * Equality ignores letter case and which side is home, provided the kickoff is the same.
     * Because the HashSet keeps one element, hashCode must follow the same rule.
     */
    @Test
    public void theSameFixtureIsOneMatchWhateverTheCaseOrOrder() {
        FavoriteMatch a = new FavoriteMatch(), b = new FavoriteMatch();
        a.homeTeam = "arsenal";
        a.awayTeam = "Chelsea";
        b.homeTeam = "CHELSEA";
        b.awayTeam = "Arsenal";
        a.kickoffTime = b.kickoffTime = "2026-12-16 20:00:00";
        assertEquals(a, b);
        assertEquals(1, new HashSet<>(List.of(a, b)).size());
    }

    /**
     * The counters come from the three loaded matches: 1 cricket and 2 football. Sport categories
     * with no matches, such as boxing and hockey, are hidden.
     */
    @Test
    public void statusStripAndSportChipsFilterTheList() throws Exception {
        launchBehindGate();
        awaitMatches(3);
        assertEquals("3", fragment.totalCount.getText().toString());
        assertEquals("1", fragment.cricketCount.getText().toString());
        assertEquals("2", fragment.footballCount.getText().toString());
        assertEquals(View.VISIBLE, fragment.cricketCategory.getVisibility());
        assertEquals(View.GONE, fragment.boxingCategory.getVisibility());
        assertEquals(View.GONE, fragment.hockeyCategory.getVisibility());
        layout(fragment.filterList);
        String[] expected = {"[Red City, North Strikers, East Rovers]", "[Red City]", "[North Strikers]", "[East Rovers]"};
        // Clicks go from RECENT (3) down to ALL (0), so every pass changes the list. The strip is
        // laid out again first, so getChildAt finds the current children.
        for (int i = 3; i >= 0; i--) {
            layout(fragment.filterList);
            fragment.filterList.getChildAt(i).performClick();
            assertEquals(expected[i], shownHomeTeams().toString());
        }
        // The sport chip combines with the status left selected (ALL after the loop), leaving the
        // two football matches. Adding RECENT then keeps only the ended one.
        fragment.selectCategory("FOOTBALL");
        assertEquals("[Red City, East Rovers]", shownHomeTeams().toString());
        assertTrue(fragment.footballCategory.isSelected());
        assertFalse(fragment.allCategory.isSelected());
        layout(fragment.filterList);
        fragment.filterList.getChildAt(3).performClick();
        assertEquals("[East Rovers]", shownHomeTeams().toString());
        // CRICKET together with RECENT matches nothing, so the empty case shows the no-data view
        // and hides the list.
        fragment.selectCategory("CRICKET");
        assertEquals(View.VISIBLE, fragment.noDataLayout.getVisibility());
        assertEquals(View.GONE, fragment.matchList.getVisibility());
    }

    @Test
    public void searchNarrowsTheListByTeamName() throws Exception {
        launchBehindGate();
        awaitMatches(3);
        EditText query = activity.findViewById(R.id.etSearchQuery);
        // The search also looks at away teams: "kings" hits South Kings, and the row shows its
        // home team, North Strikers. "r" hits a team in every match.
        query.setText("kings");
        assertEquals("[North Strikers]", shownHomeTeams().toString());
        query.setText("r");
        assertEquals("[Red City, North Strikers, East Rovers]", shownHomeTeams().toString());
        query.setText("united");
        assertEquals("[Red City]", shownHomeTeams().toString());
        // The test expects a status filter pass to show all three again even though the search box
        // still holds "united". Clearing the box keeps three.
        fragment.applyFilters("ALL");
        assertEquals(3, fragment.matchAdapter.getItemCount());
        query.setText("");
        assertEquals(3, fragment.matchAdapter.getItemCount());
    }

    /**
     * Match 1 is moved to one minute in the past but still loads as upcoming. One INTERVAL_MS
     * later the periodic refresh has made it live, so the UPCOMING view is empty and the LIVE view
     * gains it.
     */
    @Test
    public void liveRefreshPromotesAStartedMatch() throws Exception {
        JSONObject data = editData();
        data.getJSONArray("matches").getJSONObject(1).put("start_time", dhaka(System.currentTimeMillis() - 60_000));
        saveData(data);
        launchBehindGate();
        awaitMatches(3);
        fragment.applyFilters("UPCOMING");
        assertEquals("[North Strikers]", shownHomeTeams().toString());
        advance(RefreshRunnable.INTERVAL_MS);
        assertEquals(View.VISIBLE, fragment.noDataLayout.getVisibility());
        fragment.applyFilters("LIVE");
        assertEquals("[Red City, North Strikers]", shownHomeTeams().toString());
        assertEquals(View.VISIBLE, card(1).liveViews.getVisibility());
        // The refresh comes back: a kickoff that passes later is promoted on the next run.
        FavoriteMatch ended = fragment.allMatches.get(2);
        ended.statusText = "FINISHED";
        ended.scoreText = "LIVE";
        advance(RefreshRunnable.INTERVAL_MS);
        // A FINISHED status becomes ENDED on the following run, and the LIVE view still holds only
        // the two started matches.
        assertEquals("ENDED", ended.scoreText);
        assertEquals("[Red City, North Strikers]", shownHomeTeams().toString());
    }

    @Test
    public void liveStatusRules() throws Exception {
        launchBehindGate();
        awaitMatches(3);
        long now = System.currentTimeMillis();
        // Each row checks one rule. A kickoff one second past in epoch seconds turns into
        // ONGOING/LIVE. A future kickoff is left alone. A PAUSED score stays as it is despite a
        // past kickoff. An unparseable kickoff ("soon") stays as it is. A FINISHED status becomes
        // ENDED/ENDED.
        String[][] cases = {
                // score, status, kickoff -> score, status after the refresh
                {"UPCOMING", "UPCOMING", String.valueOf((now - 1000) / 1000), "ONGOING", "LIVE"},
                {"TIMED", "UPCOMING", dhaka(now + 3_600_000), "TIMED", "UPCOMING"},
                {"PAUSED", "UPCOMING", dhaka(now - 3_600_000), "PAUSED", "UPCOMING"},
                {"UPCOMING", "UPCOMING", "soon", "UPCOMING", "UPCOMING"},
                {"LIVE", "FINISHED", dhaka(now - 3_600_000), "ENDED", "ENDED"},
        };
        // A fresh list replaces the loaded matches, so the static updateLiveStatuses sees only
        // these five cases.
        fragment.allMatches = new ArrayList<>();
        for (String[] c : cases) {
            FavoriteMatch m = new FavoriteMatch();
            m.scoreText = c[0];
            m.statusText = c[1];
            m.kickoffTime = c[2];
            fragment.allMatches.add(m);
        }
        MatchListFragment.updateLiveStatuses(fragment);
        for (int i = 0; i < cases.length; i++) {
            // The failure message is the kickoff string, which tells which case went wrong; the
            // result is compared as score/status.
            assertEquals(cases[i][2], cases[i][3] + "/" + cases[i][4], fragment.allMatches.get(i).scoreText + "/" + fragment.allMatches.get(i).statusText);
        }
    }

    @Test
    public void favouriteFromTheSheetShowsUnderFavourites() throws Exception {
        launchBehindGate();
        awaitMatches(3);
        // A long press on the second card opens the options sheet for that match, whose second
        // team is South Kings.
        card(1).itemView.performLongClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("South Kings", ((TextView) sheet.findViewById(R.id.text_team2)).getText().toString());
        sheet.findViewById(R.id.option_team2).performClick();
        assertTrue(((SwitchCompat) sheet.findViewById(R.id.switch_team2)).isChecked());
        assertEquals("South Kings added to Favorites! ⭐", ShadowToast.getTextOfLatestToast());
        activity.findViewById(R.id.btn_favorite).performClick();
        assertEquals("[North Strikers]", shownHomeTeams().toString());
        // A second tap on the same option removes the favourite again, so the FAVORITE filter then
        // shows no cards.
        sheet.findViewById(R.id.option_team2).performClick();
        assertFalse(((SwitchCompat) sheet.findViewById(R.id.switch_team2)).isChecked());
        fragment.applyFilters("FAVORITE");
        assertEquals(0, fragment.matchAdapter.getItemCount());
    }

    @Test
    public void noticeAndTelegramDialogOpenTheirLinks() throws Exception {
        launch(true);
        TextView notice = activity.findViewById(R.id.marquee_notice);
        // appconfig.json's notice reaches the home screen's marquee.
        assertTrue(idleUntil(() -> notice.getVisibility() == View.VISIBLE, 10000));
        assertEquals("Welcome to the stand-in server", notice.getText().toString());
        notice.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The notice link is given relative to the server, so the opened URL is the server's base
        // plus notice.txt.
        assertEquals(server.baseUrl() + "notice.txt", opened.getDataString());
        // The join dialog as the fragment builds it after the check.
        Dialog join = new Dialog(activity);
        join.setContentView(R.layout.dialog_telegram_join);
        join.findViewById(R.id.btn_tg_join).setOnClickListener(new DialogActionListener(fragment, join, 2));
        join.show();
        join.findViewById(R.id.btn_tg_join).performClick();
        assertFalse(join.isShowing());
        assertEquals("https://t.example/channel", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void cardClickGoesThroughTheChooserToAdOrPlayer() throws Exception {
        JSONObject data = editData();
        // A third stream titled "Code" is added to match 0. The chooser below still lists two
        // rows, so this entry is left out of both the rows and the player's link lists.
        data.getJSONArray("matches").getJSONObject(0).getJSONArray("streams").put(new JSONObject().put("title", "Code").put("link", "XYZ"));
        saveData(data);
        launchBehindGate();
        awaitMatches(3);
        String base = server.baseUrl();
        card(0).itemView.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView rows = chooser.findViewById(R.id.rv_channel_list);
        layout(rows);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("SD", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_link_name)).getText().toString());
        rows.getChildAt(1).performClick();
        assertFalse(chooser.isShowing());
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Premier League Football", player.getStringExtra("MATCH_TITLE"));
        assertEquals("Premier League Football", player.getStringExtra("CURRENT_CATEGORY"));
        // The chosen row's link is passed as STREAM_LINK, while ALL_LINKS and ALL_NAMES carry
        // every listed stream in row order.
        assertEquals(base + "hls/missing.m3u8", player.getStringExtra("STREAM_LINK"));
        assertEquals(Arrays.asList(base + "hls/live.m3u8", base + "hls/missing.m3u8"), player.getStringArrayListExtra("ALL_LINKS"));
        assertEquals(Arrays.asList("HD", "SD"), player.getStringArrayListExtra("ALL_NAMES"));
        assertFalse(player.getBooleanExtra("START_IN_PIP", true));
        // The adapter's list object itself is published to MatchStore for the player, so the
        // assertion checks identity, not equal contents.
        assertSame(fragment.matchAdapter.matches, MatchStore.matches);
        // Without the chooser, with ads on and due: the first link through AdActivity.
        MyApp.getPrefs(app()).edit().putBoolean("dialog_active", false).putBoolean("ads_active", true).putString("ad_link", "https://ads.example/a").commit();
        card(2).itemView.performClick();
        Intent ad = shadowOf(activity).getNextStartedActivity();
        assertEquals(AdActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("https://ads.example/a", ad.getStringExtra("ad_url"));
        assertEquals("East Rovers VS West Wanderers", ad.getStringExtra("match_title2"));
        assertEquals(base + "hls/live.m3u8", ad.getStringExtra("stream_link"));
        // An ad seen within the cooldown: straight to the player.
        AdActivity.adsEnabled = true;
        // A full ad viewed just now puts the next click inside the cooldown, so it goes straight
        // to PlayerActivity even though adsEnabled is true.
        app().getSharedPreferences("AdControlPrefs", Context.MODE_PRIVATE).edit().putLong("last_ad_full_view_time", System.currentTimeMillis()).commit();
        card(2).itemView.performClick();
        assertEquals(PlayerActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Checks that the updates the adapter sends on each filter pass are exactly those DiffUtil
     * computes between the lists before and after, without move detection. The seed 7 makes all 60
     * rounds the same on every run.
     */
    @Test
    public void filterPassesDispatchTheSameUpdatesAsDiffUtil() throws Exception {
        launchBehindGate();
        awaitMatches(3);
        List<String> dispatched = new ArrayList<>();
        fragment.matchAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onItemRangeInserted(int position, int count) { dispatched.add("+" + position + "," + count); }
            @Override public void onItemRangeRemoved(int position, int count) { dispatched.add("-" + position + "," + count); }
            @Override public void onItemRangeMoved(int from, int to, int count) { dispatched.add("m" + from + "," + to); }
            @Override public void onItemRangeChanged(int position, int count, Object payload) { dispatched.add("~" + position + "," + count); }
        });
        String[] statuses = {"LIVE", "UPCOMING", "ENDED", "TIMED"};
        String[] filters = {"ALL", "LIVE", "UPCOMING", "RECENT"};
        Random random = new Random(7);
        for (int round = 0; round < 60; round++) {
            ArrayList<FavoriteMatch> loaded = new ArrayList<>();
            for (int id = 0; id < 14; id++) {
                // Each of the 14 ids is skipped with a one-in-three chance, so rounds both add and
                // drop matches relative to the previous one.
                if (random.nextInt(3) == 0) continue;
                FavoriteMatch m = new FavoriteMatch();
                m.matchId = String.valueOf(id);
                m.homeTeam = "Home " + id;
                m.awayTeam = "Away " + id;
                // Even ids get a cricket league and odd ids a football one, so both sports appear
                // in each round.
                m.leagueName = id % 2 == 0 ? "Cricket Cup" : "Football Cup";
                m.kickoffTime = "2030-01-01 10:00:00";
                m.scoreText = m.statusText = statuses[random.nextInt(4)];
                loaded.add(m);
            }
            Collections.shuffle(loaded, random);
            // A copy is taken because applyFilters may rewrite fragment.matches in place; a plain
            // reference would then already hold the new list.
            ArrayList<FavoriteMatch> before = new ArrayList<>(fragment.matches);
            fragment.allMatches = loaded;
            dispatched.clear();
            fragment.applyFilters(filters[random.nextInt(4)]);
            List<String> expected = new ArrayList<>();
            // Only positions and counts are recorded; payloads are ignored, so matching strings
            // mean the same inserts, removals, moves and changes in the same order.
            DiffUtil.calculateDiff(new DiffSequence(before, new ArrayList<>(fragment.matches), false), false).dispatchUpdatesTo(new ListUpdateCallback() {
                @Override public void onInserted(int position, int count) { expected.add("+" + position + "," + count); }
                @Override public void onRemoved(int position, int count) { expected.add("-" + position + "," + count); }
                @Override public void onMoved(int from, int to) { expected.add("m" + from + "," + to); }
                @Override public void onChanged(int position, int count, Object payload) { expected.add("~" + position + "," + count); }
            });
            assertEquals("round " + round, expected, dispatched);
        }
    }
}
