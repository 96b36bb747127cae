/*
 * Checks how PlaylistChannelsFragment loads a server M3U playlist into channels and category
 * chips, filters them and starts playback. It also checks the chooser SwitchClickListener opens
 * for a channel group. Each test gets a fresh server and MainActivity, and the M3U files it writes
 * are served from the server's data folder. Playback is observed as the intent the activity
 * queues, and the chooser is observed through ShadowDialog.
 */
package unnamed;

import static com.obrarex.footfy.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.PlaylistsTest.texts;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.R;
import com.obrarex.footfy.others.MyApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** A server playlist's channels (M3U rules, chips, search, channel tap) and the channel-group link chooser. */
@RunWith(RobolectricTestRunner.class)
public class ChannelListsTest {
    StandInServer server;
    MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        signApp();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * One helper reads both lists: the categories RecyclerView is read by its category-name id,
     * and any other list by the channel-name id.
     */
    static List<String> names(RecyclerView rv) {
        return texts(rv, rv.getId() == R.id.rvCategories ? R.id.tv_category_name : R.id.tv_channel_name);
    }

    /** As a server playlist tile opens it (SwitchClickListener case 0). */
    PlaylistChannelsFragment openServerPlaylist(String name, String url) {
        PlaylistChannelsFragment f = new PlaylistChannelsFragment();
        Bundle args = new Bundle();
        args.putSerializable("PLAYLIST_DATA", new Channel(name, "M3U", url, ""));
        args.putBoolean("IS_SERVER_PLAYLIST", true);
        f.setArguments(args);
        // Loading starts after the fragment is added and finishes later, so callers wait with
        // idleUntil before reading allChannels.
        activity.addFragment(f);
        return f;
    }

    @Test
    public void m3uRulesChipsAndSearch() throws Exception {
        Files.writeString(dataFile(server, "rules.m3u").toPath(), String.join("\n",
                "#EXTM3U",
                "#EXTINF:-1 tvg-logo=\"{base}img/sport.png\" group-title=\"Sport\",Sky, Main,One",
                "http://h/1",
                "#EXTINF:-1,No Group",
                "rtmp://h/skipped",
                "https://h/2",
                "http://h/orphan",
                "#EXTINF:-1 group-title=\"Sport\",",
                "http://h/nameless",
                "#EXTINF:-1 group-title=\"News\",Two",
                "http://h/3"));
        PlaylistChannelsFragment f = openServerPlaylist("Rules", server.baseUrl() + "rules.m3u");
        assertTrue(idleUntil(() -> f.allChannels.size() == 3, 5000));

        assertEquals(List.of("One", "No Group", "Two"), names(f.channelsView));
        Playlist one = f.allChannels.get(0), noGroup = f.allChannels.get(1);
        assertEquals(List.of("Sport", "http://h/1", server.baseUrl() + "img/sport.png"), List.of(one.category, one.url, one.logo));
        assertEquals(List.of("M3U Channels", "https://h/2", ""), List.of(noGroup.category, noGroup.url, noGroup.logo));
        assertEquals(List.of("All", "Sport", "M3U Channels", "News"), names(f.categoriesView));
        // A server playlist is not written to the channels_cache table.
        assertEquals(0, PlaylistsTest.rows("SELECT * FROM channels_cache").size());

        // Chip and search filter together; the search ignores case.
        f.categoriesView.getChildAt(1).performClick();
        assertEquals(List.of("One"), names(f.channelsView));
        // Sport holds no "TWO", so the list is empty and the no-data message shows. Going back to
        // All then finds "Two" despite the case difference.
        f.searchView.setQuery("TWO", false);
        assertEquals(View.VISIBLE, f.noDataLayout.getVisibility());
        assertEquals("No Channels Match Your Filter", f.noDataText.getText().toString());
        f.categoriesView.getChildAt(0).performClick();
        assertEquals(List.of("Two"), names(f.channelsView));
        assertEquals(View.GONE, f.noDataLayout.getVisibility());

        // A channel tap plays its link; an http link needs no portal.
        f.channelsView.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://h/3", play.getStringExtra("STREAM_LINK"));
        assertEquals("News", play.getStringExtra("CURRENT_CATEGORY"));
        // ALL_LINKS holds just the shown channel's link.
        assertEquals(List.of("http://h/3"), play.getStringArrayListExtra("ALL_LINKS"));
        assertNull(play.getStringExtra("PORTAL_URL"));
    }

    @Test
    public void aPlaylistThatFailsToLoadSaysWhy() throws Exception {
        // The server answers 404 for a file missing from its data, and that status ends up in the
        // no-data text.
        PlaylistChannelsFragment f = openServerPlaylist("Gone", server.baseUrl() + "missing.m3u");
        assertTrue(idleUntil(() -> f.noDataLayout.getVisibility() == View.VISIBLE, 5000));
        assertEquals("Cannot fetch URL: HTTP Error: 404", f.noDataText.getText().toString());
        assertEquals(View.GONE, f.shimmerContainer.getVisibility());
        assertEquals(View.GONE, f.channelsView.getVisibility());
    }

    @Test
    public void chooserListsTheGroupsLinksOrPlaysTheFirst() throws Exception {
        ChannelGroup group = new ChannelGroup();
        group.name = "Group";
        group.channels = new ArrayList<>();
        // The middle item has an empty link, which the chooser must leave out.
        for (String[] link : new String[][]{{"A", "http://h/a"}, {"B", ""}, {"C", "http://h/c"}}) {
            ChannelItem item = new ChannelItem();
            item.name = link[0];
            item.url = link[1];
            group.channels.add(item);
        }
        View tile = new View(activity);
        // Case 2 of SwitchClickListener is the channel-group path; a tap opens the link chooser
        // while dialog_active allows it.
        tile.setOnClickListener(new SwitchClickListener(new ChannelManager(activity), 2, group));

        tile.performClick();
        Dialog chooser = ShadowDialog.getLatestDialog();
        RecyclerView rows = chooser.findViewById(R.id.rv_channel_list);
        // B is missing because its link is empty.
        assertEquals(List.of("A", "C"), texts(rows, R.id.tv_link_name));
        // Row 1 is C. The playback extras carry only the non-empty links and their names, in the
        // group's order.
        rows.getChildAt(1).performClick();
        assertFalse(chooser.isShowing());
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://h/c", play.getStringExtra("STREAM_LINK"));
        assertEquals(List.of("http://h/a", "http://h/c"), play.getStringArrayListExtra("ALL_LINKS"));
        assertEquals(List.of("A", "C"), play.getStringArrayListExtra("ALL_NAMES"));

        // With the link dialog turned off, the first link plays at once.
        MyApp.getPrefs(activity).edit().putBoolean("dialog_active", false).commit();
        tile.performClick();
        // No new dialog was created, so the latest dialog is still the chooser.
        assertSame(chooser, ShadowDialog.getLatestDialog());
        assertEquals("http://h/a", shadowOf(activity).getNextStartedActivity().getStringExtra("STREAM_LINK"));
    }
}
