/*
 * Drives the ad gate end to end under Robolectric. Each test opens a match through
 * MatchListAdapter.openPlayer and reads the next started activity from the shadow application. The
 * first test walks the ad screen's countdown on the paused main looper. The second varies the
 * last-view time and the ad prefs, and the third puts the device in TV mode. setUp saves ads on, a
 * 60 s cooldown and a 3 s show time before each test.
 */
package com.obrarex.footfy;

import static com.obrarex.footfy.AppTestSupport.advance;
import static com.obrarex.footfy.AppTestSupport.app;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.widget.Button;
import android.widget.TextView;

import com.obrarex.footfy.others.MyApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

import unnamed.FavoriteMatch;
import unnamed.MatchListAdapter;

/** The ad gate: from the match card's openPlayer through the ad screen's countdown to the player, and its cooldown. */
@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    private static final String AD = "https://ads.example/page";
    private final ArrayList<String> links = new ArrayList<>(Arrays.asList("http://s/1.m3u8", "http://s/2.m3u8"));
    private final ArrayList<String> names = new ArrayList<>(Arrays.asList("Link 1", "Link 2"));
    private MatchListAdapter adapter;
    private FavoriteMatch match;

    @Before
    public void setUp() {
        // What the appconfig answer stores: ads on, 60 s cooldown, 3 s show time, the ad link.
        MyApp.saveAppSettings(app(), true, 60, 3, AD, false, "", "", "", "");
        // The adapter is used only for openPlayer, so it starts with an empty list.
        adapter = new MatchListAdapter(app(), new ArrayList<>(), null, null);
        match = new FavoriteMatch();
        match.seasonName = "Final";
        match.homeTeam = "Home";
        match.awayTeam = "Away";
        match.leagueName = "Cup";
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each check consumes one launch.
     */
    private Intent openMatch() {
        adapter.openPlayer(match, links.get(0), links, names);
        return shadowOf((android.app.Application) app()).getNextStartedActivity();
    }

    /**
     * The tests expect matchTitle2 to be "Home VS Away" when the ad screen hands over, and null
     * when openPlayer starts the player directly.
     */
    private void assertPlayer(Intent player, String matchTitle2, String category) {
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals("Final", player.getStringExtra("MATCH_TITLE"));
        assertEquals(matchTitle2, player.getStringExtra("MATCH_TITLE2"));
        assertEquals(category, player.getStringExtra("CURRENT_CATEGORY"));
        assertEquals(links.get(0), player.getStringExtra("STREAM_LINK"));
        assertEquals(links, player.getStringArrayListExtra("ALL_LINKS"));
        assertEquals(names, player.getStringArrayListExtra("ALL_NAMES"));
        assertFalse(player.getBooleanExtra("START_IN_PIP", true));
    }

    @Test
    public void adCountsDownBlocksBackThenHandsAllExtrasToThePlayerAndStartsTheCooldown() {
        // Even with this static false, the first open is expected to reach the ad screen under the
        // settings saved in setUp.
        AdActivity.adsEnabled = false;
        Intent adIntent = openMatch();
        assertEquals(AdActivity.class.getName(), adIntent.getComponent().getClassName());
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, adIntent).setup().get();

        // Setting up the ad screen opens the ad link as a VIEW intent carrying the Custom Tabs
        // session extra.
        Intent tab = shadowOf(ad).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(AD, tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        Button skip = ad.findViewById(R.id.btn_skip);
        assertFalse(skip.isEnabled());

        // After one second of the 3 s show time, the counter reads 2.
        advance(1000);
        assertEquals("2", ((TextView) ad.findViewById(R.id.tv_countdown)).getText().toString());
        // Back during the countdown keeps the screen open, toasts the seconds left and opens the
        // ad link again.
        ad.onBackPressed();
        assertFalse(ad.isFinishing());
        assertEquals("⏳ Please wait 2s to continue watching", ShadowToast.getTextOfLatestToast());
        assertEquals(AD, shadowOf(ad).getNextStartedActivity().getDataString());

        // Another 2.1 s passes the 3 s total with margin, so the countdown has ended and the
        // player starts on its own.
        advance(2100);
        assertTrue(skip.isEnabled());
        assertEquals("▶  Watch Now", skip.getText().toString());
        assertPlayer(shadowOf(ad).getNextStartedActivity(), "Home VS Away", "Cup");
        assertTrue(ad.isFinishing());
        // The screen is already finishing, so a click on the enabled button starts nothing more.
        skip.performClick();
        assertNull(shadowOf(ad).getNextStartedActivity());

        // Within ads_cooldown_seconds the next match goes straight to the player.
        assertPlayer(openMatch(), null, "Cup");
    }

    @Test
    public void cooldownAndAdSettingsDecideBetweenAdAndPlayer() {
        AdActivity.adsEnabled = true;
        long now = System.currentTimeMillis();
        // A view 61 s ago is past the 60 s cooldown, so the ad shows. A view 50 s ago is within
        // the cooldown until the pref drops to 40 s.
        app().getSharedPreferences("AdControlPrefs", Context.MODE_PRIVATE).edit().putLong("last_ad_full_view_time", now - 61000).commit();
        assertEquals(AdActivity.class.getName(), openMatch().getComponent().getClassName());

        app().getSharedPreferences("AdControlPrefs", Context.MODE_PRIVATE).edit().putLong("last_ad_full_view_time", now - 50000).commit();
        assertFalse(AdActivity.isCooldownOver(app()));
        MyApp.getPrefs(app()).edit().putInt("ads_cooldown_seconds", 40).commit();
        assertTrue(AdActivity.isCooldownOver(app()));

        // With ads_active false, the player starts directly even though the 40 s cooldown is over.
        // A null leagueName is expected to arrive as "General".
        MyApp.getPrefs(app()).edit().putBoolean("ads_active", false).commit();
        match.leagueName = null;
        assertPlayer(openMatch(), null, "General");
    }

    @Test
    public void onTvTheAdIsSkipped() {
        // The UiModeManager shadow makes the app see television mode.
        shadowOf((UiModeManager) app().getSystemService(Context.UI_MODE_SERVICE)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION);
        Intent adIntent = openMatch();
        AdActivity ad = Robolectric.buildActivity(AdActivity.class, adIntent).setup().get();
        // On TV the ad screen hands straight to the player, starts nothing else, and has no skip
        // button.
        assertPlayer(shadowOf(ad).getNextStartedActivity(), "Home VS Away", "Cup");
        assertNull(shadowOf(ad).getNextStartedActivity());
        assertNull(ad.findViewById(R.id.btn_skip));
    }
}
