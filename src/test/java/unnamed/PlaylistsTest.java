/*
 * Drives the playlist screens of MainActivity under Robolectric against a local HTTP server
 * started for each test, checking both what the UI shows and the rows the app writes to its SQLite
 * database. setUp starts the server and calls signApp before the activity is built, and tearDown
 * stops the server. The helpers navigate from Settings to the playlist list, lay out a
 * RecyclerView so its rows exist and can be read, fill the add/edit dialog, and query tables
 * through ChannelDbHelper. One test adds, refuses a duplicate, picks a device file, edits and
 * deletes; the other loads a portal playlist, plays a channel, reopens it from the cache and ends
 * on a portal with no channels.
 */
package unnamed;

import static com.obrarex.footfy.AppTestSupport.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.StandInServer;

/** Settings → Playlists (PlaylistFragment) and a user playlist's channels from the stand-in portal. */
@RunWith(RobolectricTestRunner.class)
public class PlaylistsTest {
    /**
     * Typed into the MAC field of the STALKER dialog and expected back in the saved playlist row
     * and in the player's MAC_ADDRESS extra.
     */
    static final String MAC = "00:1A:79:00:00:01";
    /**
     * Returned as the data of the file picker's result; the test expects it held in the URL
     * field's tag and saved as the playlist URL.
     */
    static final String PICKED = "content://com.example.files/document/list.m3u";
    StandInServer server;
    MainActivity activity;
    /**
     * Set by openPlaylists and read again from the container after each back navigation, so later
     * helpers act on the fragment now shown.
     */
    PlaylistFragment fragment;

    @Before
    public void setUp() throws Exception {
        // The server is up before the activity is built, so any request MainActivity makes while
        // it starts has something to answer it.
        server = startServer();
        signApp();
        // setup() takes the activity through create, start and resume, so its views exist before
        // any click.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    BaseFragment current() {
        // Tests poll this instead of keeping a fragment reference, because a click only queues the
        // fragment transaction and the container's content changes once the main looper runs it.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    void openPlaylists() throws Exception {
        activity.findViewById(R.id.btnTvSetting).performClick();
        idleUntil(() -> current() instanceof SettingsFragment, 3000);
        current().view.findViewById(R.id.playlist).performClick();
        // The idleUntil result is asserted here, so a timeout fails with a clear assertion rather
        // than a ClassCastException on the cast below.
        assertTrue(idleUntil(() -> current() instanceof PlaylistFragment, 3000));
        fragment = (PlaylistFragment) current();
    }

    static List<String> texts(RecyclerView rv, int id) {
        // Lets pending adapter updates run first; the forced 1080x1920 measure and layout then
        // makes the RecyclerView create child views, which getChildAt, longPressMenu and
        // openFirstTile all rely on.
        advance(50);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        List<String> out = new ArrayList<>();
        // Only children that fit in the 1920 px layout are read, and each must contain a TextView
        // with the given id.
        for (int i = 0; i < rv.getChildCount(); i++) out.add(((TextView) rv.getChildAt(i).findViewById(id)).getText().toString());
        return out;
    }

    /** Fills the open add/edit dialog and taps its button; null leaves a field as it is. */
    static void save(Dialog dialog, String name, String url, boolean stalker) {
        if (name != null) ((EditText) dialog.findViewById(R.id.etDialogName)).setText(name);
        if (url != null) ((EditText) dialog.findViewById(R.id.etDialogUrl)).setText(url);
        // When stalker is false the type is left untouched, which is why the edit in the first
        // test saves a playlist that stays STALKER.
        if (stalker) {
            dialog.findViewById(R.id.rbStalker).performClick();
            ((EditText) dialog.findViewById(R.id.etDialogMac)).setText(MAC);
            ((EditText) dialog.findViewById(R.id.etDialogDeviceId)).setText("DEV1");
            ((EditText) dialog.findViewById(R.id.etDialogSerial)).setText("SN1");
        }
        dialog.findViewById(R.id.btnAddPlaylist).performClick();
        // Gives the save's queued work and the list refresh time to run before the caller asserts.
        advance(50);
    }

    static List<String> rows(String sql) {
        List<String> out = new ArrayList<>();
        // A new helper per call; try-with-resources closes the cursor and database afterwards.
        try (SQLiteDatabase db = new ChannelDbHelper(app()).getReadableDatabase(); Cursor c = db.rawQuery(sql, null)) {
            while (c.moveToNext()) {
                StringBuilder row = new StringBuilder();
                // Columns are joined with '|' in query order, with no separator before the first;
                // a NULL column gives a null String, which the builder appends as "null".
                for (int i = 0; i < c.getColumnCount(); i++) row.append(i == 0 ? "" : "|").append(c.getString(i));
                out.add(row.toString());
            }
        }
        return out;
    }

    /**
     * Inserts a cache row with only playlist_id and the name "Old", so the test can see which rows
     * an edit or a delete removes.
     */
    static void cacheChannel(int playlistId) {
        ContentValues values = new ContentValues();
        values.put("playlist_id", playlistId);
        values.put("name", "Old");
        try (SQLiteDatabase db = new ChannelDbHelper(app()).getWritableDatabase()) {
            db.insert("channels_cache", null, values);
        }
    }

    /**
     * position is a child index in the laid-out list; in the long-press menu item 0 opens the edit
     * dialog and item 1 deletes, as the first test uses them.
     */
    void longPressMenu(int position, int item) {
        fragment.recyclerView.getChildAt(position).performLongClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
        advance(50);
    }

    @Test
    public void addsRefusesDuplicateEditsAndDeletes() throws Exception {
        openPlaylists();
        // A fresh database has no playlists, so the empty view shows.
        assertEquals(View.VISIBLE, fragment.emptyView.getVisibility());

        fragment.view.findViewById(R.id.fabAddPlaylist).performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        // A new dialog does not start on the STALKER type, so the MAC card is hidden.
        assertEquals(View.GONE, add.findViewById(R.id.etDialogMacCard).getVisibility());
        save(add, "Portal", server.baseUrl() + "c/", true);
        assertFalse(add.isShowing());
        assertEquals(List.of("Portal"), texts(fragment.recyclerView, R.id.tv_channel_name));
        // Column order of SELECT * as checked: id, name, type, url, then the MAC, device id and
        // serial typed in save; the first insert gets id 1.
        assertEquals(List.of("1|Portal|STALKER|" + server.baseUrl() + "c/|" + MAC + "|DEV1|SN1"), rows("SELECT * FROM playlists"));

        fragment.view.findViewById(R.id.fabAddPlaylist).performClick();
        Dialog again = ShadowDialog.getLatestDialog();
        // Same name but another URL and the non-STALKER type: it is still refused, so the check
        // does not need the URL or type to match.
        save(again, "Portal", "http://other/list.m3u", false);
        assertEquals("Playlist already exists!", ShadowToast.getTextOfLatestToast());
        // The refused dialog stays open with its inputs, and the test reuses it for the file pick.
        assertTrue(again.isShowing());
        assertEquals(1, rows("SELECT id FROM playlists").size());
        // An M3U file picked from the device is saved by its content URI.
        again.findViewById(R.id.btnSelectFile).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Feeds back RESULT_OK with PICKED as data, as the system picker would, to the request the
        // dialog just started.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse(PICKED)));
        EditText url = again.findViewById(R.id.etDialogUrl);
        assertEquals(PICKED, url.getTag());
        // url is null so the field is not retyped; the saved URL is the one the pick left in the
        // field's tag.
        save(again, "Local", null, false);
        // Local gets id 2, and here the list shows the same order as ORDER BY id DESC: Local above
        // Portal.
        assertEquals(List.of("Local|M3U|" + PICKED, "Portal|STALKER|" + server.baseUrl() + "c/"), rows("SELECT name, type, url FROM playlists ORDER BY id DESC"));
        assertEquals(List.of("Local", "Portal"), texts(fragment.recyclerView, R.id.tv_channel_name));

        // Edit keeps the id and drops the channels cached under the old settings.
        cacheChannel(1);
        // Row 1 is Portal, since Local is now row 0.
        longPressMenu(1, 0);
        Dialog edit = ShadowDialog.getLatestDialog();
        assertEquals("Portal", ((EditText) edit.findViewById(R.id.etDialogName)).getText().toString());
        // The MAC card is visible because the saved playlist's type is STALKER.
        assertEquals(View.VISIBLE, edit.findViewById(R.id.etDialogMacCard).getVisibility());
        save(edit, "Renamed", null, false);
        // The edit updates row 1 in place rather than inserting a new row.
        assertEquals(List.of("1|Renamed|STALKER"), rows("SELECT id, name, type FROM playlists WHERE id = 1"));
        assertEquals(List.of(), rows("SELECT * FROM channels_cache"));
        assertEquals(List.of("Local", "Renamed"), texts(fragment.recyclerView, R.id.tv_channel_name));

        cacheChannel(1);
        cacheChannel(2);
        // Deletes Portal (id 1); only the cache rows of playlist 1 go, so the row cached for
        // playlist 2 remains.
        longPressMenu(1, 1);
        assertEquals(List.of("Local"), rows("SELECT name FROM playlists"));
        assertEquals(List.of("2|Old"), rows("SELECT playlist_id, name FROM channels_cache"));
        assertEquals(List.of("Local"), texts(fragment.recyclerView, R.id.tv_channel_name));
    }

    long portalCalls() {
        // Counts logged requests (METHOD path?query) whose text contains load.php, that is, portal
        // calls.
        return server.requests.stream().filter(r -> r.contains("load.php")).count();
    }

    PlaylistChannelsFragment openFirstTile() throws Exception {
        // Row 0 must already exist, so callers lay the list out with texts first.
        fragment.recyclerView.getChildAt(0).performClick();
        assertTrue(idleUntil(() -> current() instanceof PlaylistChannelsFragment, 3000));
        return (PlaylistChannelsFragment) current();
    }

    @Test
    public void stalkerPlaylistLoadsFromThePortalThenFromItsCache() throws Exception {
        // Argument order matches the saved row: name, type, url, MAC; the device id and serial set
        // next reach get_profile as device_id and sn.
        Channel portal = new Channel("Portal", "STALKER", server.baseUrl() + "c/", MAC);
        portal.deviceId = "DEV1";
        portal.serial = "SN1";
        try (ChannelDbHelper db = new ChannelDbHelper(app())) {
            db.addPlaylist(portal);
        }
        openPlaylists();
        // Called only to lay out the rows so openFirstTile finds child 0.
        texts(fragment.recyclerView, R.id.tv_channel_name);

        PlaylistChannelsFragment channels = openFirstTile();
        assertFalse(channels.isServerPlaylist);
        // Channels arrive asynchronously from the server, so this polls for up to 5000 ms for the
        // two in portal.json.
        assertTrue(idleUntil(() -> channels.allChannels.size() == 2, 5000));
        // A leading "All" category, then the portal's genres.
        assertEquals(List.of("All", "Sports", "News"), texts(channels.categoriesView, R.id.tv_category_name));
        assertEquals(List.of("Portal Sports", "Portal News"), texts(channels.channelsView, R.id.tv_channel_name));
        String log = server.requests.toString();
        // Each call must appear somewhere in the log; the order of the calls is not checked.
        for (String call : new String[]{"stb&action=handshake", "stb&action=get_profile&sn=SN1&device_id=DEV1", "itv&action=get_genres", "itv&action=get_all_channels"}) {
            assertTrue(call, log.contains("GET /server/load.php?type=" + call));
        }
        // The cached category holds the genre's title, not its id.
        assertEquals(List.of("1|Portal News|News"), rows("SELECT playlist_id, name, category FROM channels_cache WHERE category = 'News'"));

        // A portal channel plays through the portal: the player gets its portal, MAC and token.
        channels.channelsView.getChildAt(0).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("ffrt http://localhost/ch/11_", play.getStringExtra("STREAM_LINK"));
        assertEquals("Portal Sports", play.getStringExtra("MATCH_TITLE"));
        // The playlist was saved as baseUrl + "c/" but the requests went to /server/load.php at
        // the root, and PORTAL_URL is baseUrl without the "c/".
        assertEquals(server.baseUrl(), play.getStringExtra("PORTAL_URL"));
        assertEquals(MAC, play.getStringExtra("MAC_ADDRESS"));
        assertFalse(play.getStringExtra("TOKEN").isEmpty());

        // Opened again, the playlist shows its cached channels at once, with no portal request.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(idleUntil(() -> current() instanceof PlaylistFragment, 3000));
        fragment = (PlaylistFragment) current();
        // The request count is taken before reopening; equal after 500 ms below means the cache
        // alone served the channels.
        long sent = portalCalls();
        texts(fragment.recyclerView, R.id.tv_channel_name);
        PlaylistChannelsFragment cached = openFirstTile();
        // Checked right away with no waiting, so the cached channels are shown without the server.
        assertEquals(2, cached.filteredChannels.size());
        assertEquals(List.of("All", "Sports", "News"), texts(cached.categoriesView, R.id.tv_category_name));
        advance(500);
        assertEquals(sent, portalCalls());

        // A portal with no channels ends on the no-data view with the reason.
        Files.writeString(dataFile(server, "portal.json").toPath(), "{}");
        try (ChannelDbHelper db = new ChannelDbHelper(app())) {
            // Empty gets the next id and so shows as row 0, the tile openFirstTile opens.
            db.addPlaylist(new Channel("Empty", "STALKER", server.baseUrl(), MAC));
        }
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(idleUntil(() -> current() instanceof PlaylistFragment, 3000));
        fragment = (PlaylistFragment) current();
        texts(fragment.recyclerView, R.id.tv_channel_name);
        PlaylistChannelsFragment empty = openFirstTile();
        assertTrue(idleUntil(() -> empty.noDataLayout.getVisibility() == View.VISIBLE, 5000));
        assertEquals("Portal Error: No channels found", empty.noDataText.getText().toString());
    }
}
