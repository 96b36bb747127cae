/*
 * Starts PlayerActivity the way a match card does and plays HLS playlists served by a local HTTP
 * server that setUp starts with a two-variant multivariant playlist under hls/ and sec/. open()
 * builds each activity from a match card's extras and records its controller, so tearDown can
 * destroy every player before stopping the server and clearing media3's decoder cache. Since
 * playback runs on ExoPlayer's own thread, checks go through waitFor, which advances the clock and
 * sleeps in turns until the player or the server's request log reaches the expected state. Errors
 * are fed straight to a PlayerEventListener to reach each failover, retry and offline path without
 * breaking the server.
 */
package com.obrarex.footfy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaCodecInfo.CodecProfileLevel;
import android.media.MediaFormat;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.MediaCodecInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaCodecList;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import standin.StandInServer;
import unnamed.PlayerEventListener;
import unnamed.PlaylistChannelsFragment;

/** The player screen, started as a match card starts it, playing the stand-in server's HLS stream. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * Prefix the track dialog puts on the text of the selected row: a check mark and a space.
     */
    private static final String TICK = "\u2713 ";
    private StandInServer server;
    /**
     * The server's base URL; links and the Origin value below are built from it by plain
     * concatenation, which relies on it ending in a slash.
     */
    private String base;
    /**
     * Every controller open() builds, kept so tearDown can destroy all of them, including the
     * second activity a test starts.
     */
    private final List<ActivityController<PlayerActivity>> started = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        server = AppTestSupport.startServer();
        base = server.baseUrl();
        AppTestSupport.online();
        // A multivariant playlist over the served stream: media3 lists its 360p and 720p variants without a decoder.
        String multi = "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=800000,RESOLUTION=640x360,CODECS=\"avc1.42c01e\"\n{base}hls/live.m3u8\n"
                + "#EXT-X-STREAM-INF:BANDWIDTH=2000000,RESOLUTION=1280x720,CODECS=\"avc1.42c01e\"\n{base}hls/live.m3u8?hd\n";
        // The same playlist is written under both hls and sec, so the tests that treat sec/ links
        // as protected are served the same stream.
        for (String dir : new String[]{"hls", "sec"}) {
            File f = AppTestSupport.dataFile(server, dir + "/multi.m3u8");
            // The sec directory may not exist yet, so it is created before writing.
            f.getParentFile().mkdirs();
            Files.writeString(f.toPath(), multi);
        }
    }

    @After
    public void tearDown() {
        // Each started activity is destroyed before the server stops.
        for (ActivityController<PlayerActivity> c : started) c.destroy();
        server.stop();
        MediaCodecUtil.clearDecoderInfoCache(); // media3 keeps the decoder list in a static across tests
    }

    /** Starts the player with a match card's extras: the first link is STREAM_LINK, all of them ALL_LINKS named S1, S2... */
    private ActivityController<PlayerActivity> open(Consumer<Intent> more, String... links) {
        ArrayList<String> all = new ArrayList<>();
        ArrayList<String> names = new ArrayList<>();
        for (String link : links) {
            // Only hls/ and sec/ links are made absolute; anything else, such as a portal command
            // or a bare channel id, is passed as given.
            all.add(link.startsWith("hls/") || link.startsWith("sec/") ? base + link : link);
            // Names follow the list size, so three links are named S1, S2 and S3.
            names.add("S" + all.size());
        }
        Intent i = new Intent(AppTestSupport.app(), PlayerActivity.class)
                .putExtra("MATCH_TITLE", "Season 2025").putExtra("MATCH_TITLE2", "Home VS Away")
                .putExtra("CURRENT_CATEGORY", "League").putExtra("STREAM_LINK", all.get(0))
                .putStringArrayListExtra("ALL_LINKS", all).putStringArrayListExtra("ALL_NAMES", names)
                .putExtra("START_IN_PIP", false);
        // The extra setup runs after the defaults, so it can add extras or overwrite one, as the
        // portal test does with PORTAL_URL.
        if (more != null) more.accept(i);
        ActivityController<PlayerActivity> c = Robolectric.buildActivity(PlayerActivity.class, i).setup();
        started.add(c);
        return c;
    }

    private PlayerActivity start(String... links) {
        return open(null, links).get();
    }

    /** Runs the clock in small steps (ExoPlayer's thread and the stand-in server run meanwhile) until cond holds. */
    private static boolean waitFor(BooleanSupplier cond) throws InterruptedException {
        // At most 300 rounds of 50 ms on the clock plus 15 ms real sleep: the clock runs looper
        // work and timers, the sleep lets the player and server threads run; that is 15 s of clock
        // and roughly 4.5 s of real time.
        for (int k = 0; k < 300 && !cond.getAsBoolean(); k++) {
            AppTestSupport.advance(50);
            Thread.sleep(15);
        }
        // Checked once more, so a condition met during the final round still counts.
        return cond.getAsBoolean();
    }

    private static boolean ready(PlayerActivity a) throws InterruptedException {
        return waitFor(() -> a.player.getPlaybackState() == Player.STATE_READY);
    }

    private int count(String request) {
        // Counting holds the list's lock so requests logged concurrently do not disturb the count.
        synchronized (server.requests) {
            return Collections.frequency(server.requests, request);
        }
    }

    private static String text(View v) {
        return ((TextView) v).getText().toString();
    }

    private static List<String> rows(ViewGroup group) {
        // Measured and laid out first, since a RecyclerView creates its rows only during layout;
        // each child's text is then read in order.
        group.measure(0, 0);
        group.layout(0, 0, 1000, 1000);
        List<String> out = new ArrayList<>();
        for (int k = 0; k < group.getChildCount(); k++) out.add(text(group.getChildAt(k)));
        return out;
    }

    private static int selectedHeight(PlayerActivity a) {
        // Takes the first override and its first picked track and returns that format's height,
        // for example 720 when the 1280x720 variant is pinned; it assumes one override exists.
        TrackSelectionOverride o = a.player.getTrackSelectionParameters().overrides.values().iterator().next();
        return o.mediaTrackGroup.getFormat(o.trackIndices.get(0)).height;
    }

    @Test
    public void playsTheMatchStreamFromTheServer() throws Exception {
        PlayerActivity a = start("hls/multi.m3u8");
        assertEquals("Home VS Away", text(a.titleView));
        assertEquals("League", text(a.findViewById(R.id.player_category)));
        assertTrue(ready(a));
        // Both the multivariant playlist and its variant playlist are requested before the player
        // reports READY.
        assertTrue(server.requests.containsAll(List.of("GET /hls/multi.m3u8", "GET /hls/live.m3u8")));
        assertTrue(a.player.getPlayWhenReady());
        assertEquals(View.GONE, a.loadingView.getVisibility());
        assertEquals(View.GONE, a.errorView.getVisibility());
        // A normal start plays at once, with the loading and error views hidden and no
        // picture-in-picture.
        assertFalse(a.isInPictureInPictureMode());

        // The direct-stream dialog's start: one link, request headers and a ClearKey key for every media item.
        PlayerActivity direct = open(i -> i.putExtra("REFERER", "http://ref.example/").putExtra("USER_AGENT", "TestAgent")
                .putExtra("DRM_KEY", "00112233445566778899aabbccddeeff:00112233445566778899aabbccddeeff"), "sec/multi.m3u8").get();
        assertTrue(ready(direct));
        // The second activity loads the sec/ playlist with the extra headers and key set.
        assertTrue(server.requests.contains("GET /sec/multi.m3u8"));
    }

    @Test
    public void userSettingsPickVideoQualityAndDecoders() throws Exception {
        SharedPreferences settings = AppTestSupport.app().getSharedPreferences("UserSettings", Context.MODE_PRIVATE);
        // player_renderer: "hw" keeps hardware decoders only, so the one software AVC decoder can't play video; "sw" keeps it.
        CodecProfileLevel level = new CodecProfileLevel();
        level.profile = CodecProfileLevel.AVCProfileBaseline;
        level.level = CodecProfileLevel.AVCLevel31;
        // Registers one software-only AVC decoder with a 1920x1080 format and a single profile
        // level, so media3 has exactly one decoder to consider.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("c2.android.avc.decoder").setIsSoftwareOnly(true)
                .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(MediaFormat.createVideoFormat("video/avc", 1920, 1080))
                        .setProfileLevels(new CodecProfileLevel[]{level}).setColorFormats(new int[]{0x7F420888}).build()).build());
        // media3 caches the decoder list, so the cache is cleared for the added codec to be seen.
        MediaCodecUtil.clearDecoderInfoCache();
        // A 360p AVC format to ask the video renderer about.
        Format avc = new Format.Builder().setSampleMimeType("video/avc").setCodecs("avc1.42c01e").setWidth(640).setHeight(360).build();
        for (String renderer : new String[]{"hw", "sw"}) {
            settings.edit().putString("player_renderer", renderer).commit();
            PlayerActivity a = start("hls/multi.m3u8");
            int support = -1;
            for (int r = 0; r < a.player.getRendererCount(); r++) {
                if (a.player.getRendererType(r) == C.TRACK_TYPE_VIDEO) {
                    // getFormatSupport extracts the format part of the capability flags; only the
                    // answer of a video renderer is kept.
                    support = RendererCapabilities.getFormatSupport(a.player.getRenderer(r).getCapabilities().supportsFormat(avc));
                }
            }
            // With hw the software decoder is left out, giving an unsupported subtype; with sw the
            // same format is handled.
            assertEquals(renderer.equals("hw") ? C.FORMAT_UNSUPPORTED_SUBTYPE : C.FORMAT_HANDLED, support);
        }
        // The codec list, its cache and player_renderer are reset so the quality runs below use
        // default decoders.
        ShadowMediaCodecList.reset();
        MediaCodecUtil.clearDecoderInfoCache();
        settings.edit().remove("player_renderer").commit();
        // video_quality: applied once the stream is ready, "high"/"low" pin the tallest/shortest variant, "auto" none.
        for (String quality : new String[]{"high", "low", "auto"}) {
            settings.edit().putString("video_quality", quality).commit();
            PlayerActivity a = start("hls/multi.m3u8");
            assertTrue(ready(a));
            // qualityApplied shows the video_quality setting was acted on after READY, including
            // for auto.
            assertTrue(a.qualityApplied);
            if (quality.equals("auto")) assertTrue(a.player.getTrackSelectionParameters().overrides.isEmpty());
            else assertEquals(quality.equals("high") ? 720 : 360, selectedHeight(a));
        }
    }

    @Test
    public void serverListsShowPickAndFailOver() throws Exception {
        ActivityController<PlayerActivity> c = open(null, "hls/gone.m3u8", "hls/multi.m3u8", "hls/live.m3u8");
        PlayerActivity a = c.get();
        // The primary list shows one row per link, named in order.
        assertEquals(List.of("S1", "S2", "S3"), rows(a.primaryList));
        // Landscape: the video fills the screen and the second list shows the same links over it.
        Configuration land = new Configuration(a.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        // configurationChange hands the landscape configuration to the activity, which shows the
        // second list over the video and hides the info panel.
        c.configurationChange(land);
        assertEquals(View.VISIBLE, a.secondaryList.getVisibility());
        assertEquals(View.GONE, a.infoPanel.getVisibility());
        assertEquals(List.of("S1", "S2", "S3"), rows(a.secondaryList));

        // The first link answers 404: the player says so and moves both lists to the next one, which plays.
        assertTrue(waitFor(() -> a.selectedIndex == 1));
        assertEquals("Stream offline, trying next...", text(a.titleView));
        assertTrue(a.autoSelected);
        assertEquals(1, a.primaryAdapter.selectedPosition);
        assertEquals(1, a.secondaryAdapter.selectedPosition);
        assertTrue(ready(a));

        // A pick in the list plays that link and marks it in both lists.
        RecyclerView.ViewHolder third = a.secondaryList.findViewHolderForAdapterPosition(2);
        third.itemView.performClick();
        assertEquals(2, a.selectedIndex);
        assertFalse(a.autoSelected);
        assertEquals(2, a.primaryAdapter.selectedPosition);
        assertEquals(base + "hls/live.m3u8", a.streamUrl);
        // live.m3u8 was already fetched once as a variant of S2, so a second request shows the
        // pick loaded the link itself.
        assertTrue(waitFor(() -> count("GET /hls/live.m3u8") >= 2));

        // After the last link there is no server left to try.
        PlayerActivity.tryNextServer(a);
        assertEquals(2, a.selectedIndex);
        assertEquals("No working server found.", text(a.errorView));
        assertEquals(View.VISIBLE, a.errorView.getVisibility());
    }

    @Test
    public void controlsDoTheirJobs() throws Exception {
        ActivityController<PlayerActivity> c = open(null, "hls/multi.m3u8");
        PlayerActivity a = c.get();
        assertTrue(ready(a));
        a.findViewById(R.id.btn_play_pause).performClick();
        assertFalse(a.player.getPlayWhenReady());
        a.findViewById(R.id.btn_play_pause).performClick();
        // Play/pause toggles playWhenReady each click.
        assertTrue(a.player.getPlayWhenReady());

        String[] labels = {"Fill", "Zoom", "Fit"};
        // Each resize click steps Fill, Zoom, Fit; these are the player view's resize mode numbers
        // in that order, and the button text and a toast show the same label.
        int[] modes = {3, 4, 0};
        for (int k = 0; k < 3; k++) {
            a.findViewById(R.id.btn_resize).performClick();
            assertEquals(modes[k], a.playerView.getResizeMode());
            assertEquals(labels[k], text(a.resizeButton));
            assertEquals(labels[k], ShadowToast.getTextOfLatestToast());
        }

        // Track dialog: Video, Audio and Subtitle tabs, each listing its tracks; a row picks one and closes the dialog.
        a.findViewById(R.id.btn_tracks).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TabLayout tabs = dialog.findViewById(R.id.track_tabs);
        LinearLayout box = dialog.findViewById(R.id.track_container);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Subtitle", tabs.getTabAt(2).getText().toString());
        // The Video tab opens first: Auto, ticked, then one row per variant, 360p and 720p.
        assertEquals(List.of(TICK + "Auto", "360p", "720p"), rows(box));
        tabs.getTabAt(1).select();
        // The Audio tab offers only Auto here.
        assertEquals(List.of(TICK + "Auto"), rows(box));
        tabs.getTabAt(2).select();
        // The Subtitle tab lists only Off here; clicking it disables the text track type and
        // closes the dialog.
        assertEquals(List.of("Off"), rows(box));
        box.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(a.player.getTrackSelectionParameters().disabledTrackTypes.contains(C.TRACK_TYPE_TEXT));

        a.findViewById(R.id.btn_tracks).performClick();
        dialog = ShadowDialog.getLatestDialog();
        box = dialog.findViewById(R.id.track_container);
        // Row 2 is 720p, after Auto at row 0 and 360p at row 1, so the override pins the 720p
        // variant.
        box.getChildAt(2).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(720, selectedHeight(a));
        a.findViewById(R.id.btn_tracks).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog's close button dismisses it without changing the selection.
        dialog.findViewById(R.id.btn_close).performClick();
        assertFalse(dialog.isShowing());
        a.player.stop();
        // Once the player is stopped, the tracks button shows a toast instead of opening the
        // dialog.
        a.findViewById(R.id.btn_tracks).performClick();
        assertEquals("Please wait for the stream to load.", ShadowToast.getTextOfLatestToast());

        a.findViewById(R.id.btn_pip).performClick();
        assertTrue(a.isInPictureInPictureMode());

        // Rotate asks for landscape; the configuration change then puts the activity in landscape
        // before fullscreen asks for portrait again.
        a.findViewById(R.id.btn_rotate).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, a.getRequestedOrientation());
        Configuration land = new Configuration(a.getResources().getConfiguration());
        land.orientation = Configuration.ORIENTATION_LANDSCAPE;
        c.configurationChange(land);
        a.findViewById(R.id.btn_fullscreen).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, a.getRequestedOrientation());

        a.findViewById(R.id.btn_back).performClick();
        // Back finishes the activity.
        assertTrue(a.isFinishing());
    }

    private static PlaybackException http(int code, String url) {
        // Wraps an HTTP status for the given URL in a source error with the bad-HTTP-status code,
        // the form in which the player reports a bad response.
        return ExoPlaybackException.createForSource(new HttpDataSource.InvalidResponseCodeException(code, null, null,
                Collections.emptyMap(), new DataSpec(Uri.parse(url)), new byte[0]), PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS);
    }

    @Test
    public void playbackErrorsAreHandledByKind() throws Exception {
        // A protected sec/ link first, then three copies of the hls link, so each failover step
        // has a next server to move to.
        PlayerActivity a = start("sec/multi.m3u8", "hls/multi.m3u8", "hls/multi.m3u8", "hls/multi.m3u8");
        assertTrue(ready(a));
        // A listener built on the activity and fed errors directly instead of provoking them from
        // the server.
        PlayerEventListener events = new PlayerEventListener(a);
        String sec = base + "sec/multi.m3u8";
        // Origin is the base URL without its trailing slash, scheme, host and port only.
        String origin = base.substring(0, base.length() - 1);

        // 403 on a protected link: reloaded once with Referer/Origin of its host; refused again, the next server.
        events.onPlayerError(http(403, sec));
        assertEquals("Access restricted, retrying with tokens...", text(a.titleView));
        assertEquals(base, a.requestHeaders.get("Referer"));
        assertEquals(origin, a.requestHeaders.get("Origin"));
        // Two requests to the sec link: the first load and the reload with Referer and Origin.
        assertTrue(waitFor(() -> count("GET /sec/multi.m3u8") == 2));
        // A second 403 on the same link no longer retries and moves on to index 1.
        events.onPlayerError(http(403, sec));
        assertEquals(1, a.selectedIndex);
        // 403 on any other link: straight to the next server.
        events.onPlayerError(http(403, base + "hls/multi.m3u8"));
        assertEquals("Access denied, trying next server...", text(a.titleView));
        assertEquals(2, a.selectedIndex);
        // 400: the same link again with headers.
        events.onPlayerError(http(400, base + "hls/multi.m3u8"));
        assertEquals("Retrying with headers...", text(a.titleView));
        assertTrue(a.headersAdded);
        // The 400 retry stays on the current link, so selectedIndex is still 2.
        assertEquals(2, a.selectedIndex);

        // Decoder failure: first the video is capped to HD and the link reloaded, then the next server.
        PlaybackException decoder = new PlaybackException("init", null, PlaybackException.ERROR_CODE_DECODER_INIT_FAILED);
        // Counted before the error so the wait below can see the reload that the cap triggers.
        int loads = count("GET /hls/multi.m3u8");
        events.onPlayerError(decoder);
        assertEquals("Hardware codec overloaded, switching to HD...", text(a.titleView));
        DefaultTrackSelector.Parameters capped = a.trackSelector.getParameters();
        // The cap is 1280x720 at 3500000 bits per second.
        assertEquals(1280, capped.maxVideoWidth);
        assertEquals(720, capped.maxVideoHeight);
        assertEquals(3500000, capped.maxVideoBitrate);
        assertTrue(waitFor(() -> count("GET /hls/multi.m3u8") > loads));
        events.onPlayerError(decoder);
        assertEquals("HD downgrade failed, trying next server...", text(a.titleView));
        // The second decoder failure moves to index 3 and clears hdFallbackActive, and the new
        // link still reaches READY.
        assertEquals(3, a.selectedIndex);
        assertFalse(a.hdFallbackActive);
        assertTrue(ready(a));
        // DispatchRunnable 7 puts the title back 3 s after a status.
        AppTestSupport.advance(3000);
        assertEquals("Home VS Away", text(a.titleView));

        // Any other error while online: one retry after 3 s.
        PlaybackException network = new PlaybackException("net", new IOException("reset"), PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED);
        events.onPlayerError(network);
        // Two errors in a row still cause one reload: the count is unchanged after 2900 ms and
        // then rises by exactly one.
        events.onPlayerError(network);
        int before = count("GET /hls/multi.m3u8");
        AppTestSupport.advance(2900);
        assertEquals(before, count("GET /hls/multi.m3u8"));
        assertTrue(waitFor(() -> count("GET /hls/multi.m3u8") == before + 1));

        // Offline: the error says so, buffering pauses, and the retry waits until the network is back.
        shadowOf((ConnectivityManager) a.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(a.isNetworkAvailable());
        // Buffering while offline pauses playback.
        events.onPlaybackStateChanged(Player.STATE_BUFFERING);
        assertFalse(a.player.getPlayWhenReady());
        events.onPlayerError(network);
        assertEquals("No internet connection. Waiting for network...", text(a.errorView));
        int offline = count("GET /hls/multi.m3u8");
        // Seven seconds pass with no new request, so no timed retry runs while offline.
        AppTestSupport.advance(7000);
        assertEquals(offline, count("GET /hls/multi.m3u8"));
        AppTestSupport.online();
        // Once back online the player reloads the link, plays again and hides the error view.
        assertTrue(waitFor(() -> count("GET /hls/multi.m3u8") > offline));
        assertTrue(ready(a));
        assertTrue(a.player.getPlayWhenReady());
        assertEquals(View.GONE, a.errorView.getVisibility());
    }

    @Test
    public void portalChannelLinksFollowThePortalsAnswer() throws Exception {
        String mac = "00:1A:79:00:00:01";
        // A token is taken from a real handshake with the app's own fetch helper, so the
        // create_link requests below carry a token issued by the server.
        String token = new JSONObject(PlaylistChannelsFragment.fetchUrl(base + "portal/server/load.php?type=stb&action=handshake&token=",
                mac, null)).getJSONObject("js").getString("token");
        Consumer<Intent> portal = i -> i.putExtra("PORTAL_URL", base + "portal/").putExtra("MAC_ADDRESS", mac).putExtra("TOKEN", token);
        // Prefix of every create_link request; the tests append the command and token.
        String ask = "GET /portal/server/load.php?type=itv&action=create_link&cmd=";

        // A known channel: create_link answers its URL, which plays.
        PlayerActivity good = open(portal, "ffrt http://localhost/ch/11_").get();
        assertTrue(waitFor(() -> server.requests.contains("GET /hls/live.m3u8")));
        // The whole command is URL-encoded into cmd, followed by the handshake token.
        assertTrue(server.requests.contains(ask + "ffrt+http%3A%2F%2Flocalhost%2Fch%2F11_&token=" + token));
        // streamUrl becomes the URL the portal answered, not the command.
        assertEquals(base + "hls/live.m3u8", good.streamUrl);

        // An empty cmd: the id after the last "/" is asked for by itself, then the portal's refusal is shown.
        PlayerActivity empty = open(portal, "ffrt http://localhost/ch/99_").get();
        assertTrue(waitFor(() -> empty.errorView.getVisibility() == View.VISIBLE));
        assertTrue(server.requests.contains(ask + "99_&token=" + token));
        assertEquals("Link Fault: Server denied.", text(empty.errorView));

        // An answer that is not JSON: ErrorTask shows the failure.
        PlayerActivity notJson = open(portal.andThen(i -> i.putExtra("PORTAL_URL", base + "notice.txt?")), "ffrt http://localhost/ch/11_").get();
        assertTrue(waitFor(() -> notJson.errorView.getVisibility() == View.VISIBLE));
        assertEquals("Link Fault: Connection failed.", text(notJson.errorView));
        // The failure also hides the loading view.
        assertEquals(View.GONE, notJson.loadingView.getVisibility());

        // A channel id without a portal can't be resolved.
        PlayerActivity id = start("42");
        assertEquals("Channel 42 is not available.", text(id.errorView));
    }
}
