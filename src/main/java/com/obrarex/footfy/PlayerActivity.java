/*
 * Plays one link out of a list of stream links in ExoPlayer and lets the user or the player's
 * listeners switch between those links. onCreate reads the intent extras (links, titles, portal
 * data, request headers, an optional ClearKey key), wires the views and two adapters over the same
 * list, builds the player and then calls playUrl. playUrl resets the per-link flags and either
 * plays the URL through playStream or resolves it on a background thread via loadChannelById. The
 * listeners call the static methods reloadWithHeaders, tryNextServer and handleConnectionLost when
 * playback fails. These share requestHeaders, selectedIndex and the per-link flags. The player
 * must exist before playUrl runs, because playStream does nothing while playerEngine is null.
 */
package com.obrarex.footfy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Tracks;
import androidx.media3.common.util.Util;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;
import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.FrameworkMediaDrm;
import androidx.media3.exoplayer.drm.LocalMediaDrmCallback;
import androidx.media3.exoplayer.mediacodec.MediaCodecInfo;
import androidx.media3.exoplayer.mediacodec.MediaCodecSelector;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import unnamed.ChannelSelection;
import unnamed.DispatchRunnable;
import unnamed.MatchListAdapter;
import unnamed.PlayerControlClickListener;
import unnamed.PlayerEventListener;
import unnamed.RetryTask;
import unnamed.SelectableAdapter;
import unnamed.SwitchClickListener;
import unnamed.SwitchRunnable;
import unnamed.TaskDispatcher;
import unnamed.DrmSessionManagerWrapper;

/**
 * The player screen. It plays one link of a match or channel with media3's ExoPlayer, lists all
 * the links (portrait: below the video, landscape: over it) and moves to the next one when a link
 * fails (PlayerEventListener decides when).
 */
public class PlayerActivity extends Activity {
    /** Read (and dropped) by DispatchRunnable case 7 and TaskDispatcher.d: one marker under two names. */
    public static int launchMode;
    /**
     * N0 is initialised from launchMode when the class loads, so it keeps that first value (0
     * unless set earlier); later assignments to launchMode do not change it.
     */
    public static int N0 = launchMode;

    /** The same ExoPlayer under both names the listeners use. */
    public ExoPlayer player;
    /**
     * Assigned right after player is built and nulled with it in onDestroy, so playStream's null
     * check stops playback calls after the screen is gone.
     */
    public ExoPlayer playerEngine;
    public DefaultTrackSelector trackSelector;
    public PlayerView playerView;
    /** 0 fit, 3 fill, 4 zoom (AspectRatioFrameLayout's modes). */
    public int resizeMode;
    public View loadingView;
    public TextView titleView;
    public TextView errorView;
    public TextView resizeButton;
    public View externalButton;
    public View controlsBar;
    public View infoPanel;
    public View playerContainer;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A single instance, so removeCallbacks in playUrl and handleConnectionLost can cancel the one
     * pending retry before another is posted.
     */
    public final RetryTask retryRunnable = new RetryTask(this);

    /**
     * Both quality flags are cleared by playUrl for every new link.
     */
    public boolean qualityApplied;
    public boolean hdFallbackActive;
    /** Set once headers were added for the current link, so a second refusal moves on. */
    public boolean headersAdded;
    public String streamUrl;
    public String channelName;

    public String portalUrl;
    public String token;
    public String macAddress;
    public String userAgent;
    /**
     * Read by each playStream call; entries that reloadWithHeaders adds stay in the map and are
     * sent for every later link as well.
     */
    public final HashMap<String, String> requestHeaders = new HashMap<>();
    /** Hands the one ClearKey session manager to every media item (TaskDispatcher.d), or null. */
    public TaskDispatcher drmProvider;

    public ArrayList<String> links;
    public ArrayList<String> names;
    public SelectableAdapter primaryAdapter;
    public SelectableAdapter secondaryAdapter;
    public RecyclerView primaryList;
    public RecyclerView secondaryList;
    /**
     * Position in links of the link now playing; tryNextServer advances it by one.
     */
    public int selectedIndex;
    /**
     * Set by tryNextServer, marking that the automatic failover, not a tap, moved the selection.
     */
    public boolean autoSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        Intent intent = getIntent();

        String title = intent.getStringExtra("MATCH_TITLE");
        String title2 = intent.getStringExtra("MATCH_TITLE2");
        // The second title wins when it is non-empty; otherwise the first title is used, which may
        // be null.
        channelName = !TextUtils.isEmpty(title2) ? title2 : title;
        String link = intent.getStringExtra("STREAM_LINK");
        links = intent.getStringArrayListExtra("ALL_LINKS");
        names = intent.getStringArrayListExtra("ALL_NAMES");
        // Without an ALL_LINKS list, the list holds just STREAM_LINK, or stays empty when that is
        // null too.
        if (links == null || links.isEmpty()) {
            links = new ArrayList<>();
            if (link != null) {
                links.add(link);
            }
        }
        // indexOf returns -1 when the link is missing or null, so max picks 0. With links [a, b,
        // c], link b gives 1 and link x gives 0.
        selectedIndex = Math.max(0, links.indexOf(link));
        portalUrl = intent.getStringExtra("PORTAL_URL");
        macAddress = intent.getStringExtra("MAC_ADDRESS");
        token = intent.getStringExtra("TOKEN");
        userAgent = intent.getStringExtra("USER_AGENT");
        // putHeader skips empty values. Headers given here are never overwritten by
        // reloadWithHeaders, which only fills in missing ones.
        putHeader("Referer", intent.getStringExtra("REFERER"));
        putHeader("Origin", intent.getStringExtra("ORIGIN"));
        String drmKey = intent.getStringExtra("DRM_KEY");
        // Only a value in the "kid:key" form builds a DRM provider; without one, media items are
        // created with the factory's default DRM handling.
        if (!TextUtils.isEmpty(drmKey) && drmKey.contains(":")) {
            drmProvider = new TaskDispatcher(9, new DrmSessionManagerWrapper(clearKeyManager(drmKey)));
        }

        playerContainer = findViewById(R.id.player_container);
        playerView = findViewById(R.id.player_view);
        loadingView = findViewById(R.id.loading_view);
        titleView = findViewById(R.id.player_title);
        errorView = findViewById(R.id.error_text);
        controlsBar = findViewById(R.id.controls_bar);
        infoPanel = findViewById(R.id.info_panel);
        resizeButton = findViewById(R.id.btn_resize);
        externalButton = findViewById(R.id.btn_external);
        titleView.setText(channelName != null ? channelName : "Stream Player");
        ((TextView) findViewById(R.id.player_category)).setText(intent.getStringExtra("CURRENT_CATEGORY"));

        // Each button's kind is its index in this array, so the order is significant. For example,
        // kind 3 is btn_pip, which the START_IN_PIP branch below reuses.
        int[] controls = {R.id.btn_back, R.id.btn_play_pause, R.id.btn_resize, R.id.btn_pip,
                R.id.btn_tracks, R.id.btn_rotate, R.id.btn_close_player, R.id.btn_fullscreen};
        for (int kind = 0; kind < controls.length; kind++) {
            findViewById(controls[kind]).setOnClickListener(new PlayerControlClickListener(this, kind));
        }

        primaryList = findViewById(R.id.primary_list);
        secondaryList = findViewById(R.id.secondary_list);
        // Both lists show the same links; a pick in one is mirrored into the other.
        primaryAdapter = new SelectableAdapter(links, names, new ChannelSelection(4, this), selectedIndex);
        secondaryAdapter = new SelectableAdapter(links, names, new ChannelSelection(5, this), selectedIndex);
        primaryList.setLayoutManager(new LinearLayoutManager(this));
        primaryList.setAdapter(primaryAdapter);
        secondaryList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        secondaryList.setAdapter(secondaryAdapter);
        // Applied before the player exists, with inPip false, so the first layout follows the
        // current orientation.
        applyLayout(getResources().getConfiguration(), false);

        // The player must be built before playUrl below, since playStream returns at once while
        // playerEngine is null.
        trackSelector = new DefaultTrackSelector(this);
        player = new ExoPlayer.Builder(this, renderersFactory()).setTrackSelector(trackSelector).build();
        playerEngine = player;
        player.addListener(new PlayerEventListener(this));
        playerView.setUseController(false);
        playerView.setPlayer(player);

        if (!links.isEmpty()) {
            playUrl(links.get(selectedIndex));
        } else {
            // An empty list shows the error and never starts the player.
            showError("No stream link.");
        }
        if (intent.getBooleanExtra("START_IN_PIP", false)) {
            // Runs the same action as tapping btn_pip, passing no view.
            new PlayerControlClickListener(this, 3).onClick(null);
        }
    }

    private void putHeader(String name, String value) {
        if (!TextUtils.isEmpty(value)) {
            requestHeaders.put(name, value);
        }
    }

    /** UserSettings "player_renderer": "hw" or "sw" keeps only hardware or software decoders. */
    private DefaultRenderersFactory renderersFactory() {
        // Any other value, including the "default" fallback, installs no selector, so every
        // decoder stays available.
        String renderer = getSharedPreferences("UserSettings", 0).getString("player_renderer", "default");
        DefaultRenderersFactory factory = new DefaultRenderersFactory(this).setEnableDecoderFallback(true);
        if ("hw".equals(renderer) || "sw".equals(renderer)) {
            boolean hardware = "hw".equals(renderer);
            factory.setMediaCodecSelector((mimeType, secure, tunneling) -> {
                List<MediaCodecInfo> kept = new ArrayList<>();
                // Filters the default decoder list by kind; when no decoder of the chosen kind
                // handles a MIME type, the returned list is empty.
                for (MediaCodecInfo info : MediaCodecSelector.DEFAULT.getDecoderInfos(mimeType, secure, tunneling)) {
                    if (hardware ? info.hardwareAccelerated : info.softwareOnly) {
                        kept.add(info);
                    }
                }
                return kept;
            });
        }
        return factory;
    }

    /** A ClearKey session manager for "kid:key" given in hex. */
    private static DefaultDrmSessionManager clearKeyManager(String drmKey) {
        // Each hex half becomes bytes and then unpadded URL-safe Base64, as a JSON Web Key
        // expects. The license JSON is handed to LocalMediaDrmCallback, so the keys come from this
        // string rather than from a license server.
        String[] parts = drmKey.trim().split(":");
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        String kid = Base64.encodeToString(Util.getBytesFromHexString(parts[0].trim()), flags);
        String key = Base64.encodeToString(Util.getBytesFromHexString(parts[1].trim()), flags);
        String license = "{\"keys\":[{\"kty\":\"oct\",\"k\":\"" + key + "\",\"kid\":\"" + kid + "\"}],\"type\":\"temporary\"}";
        return new DefaultDrmSessionManager.Builder()
                .setUuidAndExoMediaDrmProvider(C.CLEARKEY_UUID, FrameworkMediaDrm.DEFAULT_PROVIDER)
                .build(new LocalMediaDrmCallback(license.getBytes(StandardCharsets.UTF_8)));
    }

    /** Plays a link from the list: a portal cmd is resolved first, digits are a channel id. */
    public void playUrl(String link) {
        // Resetting these flags gives each new link its own header retry and quality handling.
        qualityApplied = false;
        hdFallbackActive = false;
        headersAdded = false;
        // Cancels a network retry that is still waiting, so it cannot replay an earlier link.
        handler.removeCallbacks(retryRunnable);
        if (link.startsWith("http://") || link.startsWith("https://")) {
            playStream(link);
        } else if (portalUrl != null || MatchListAdapter.NUMERIC_PATTERN.matcher(link).matches()) {
            loadChannelById(link);
        } else {
            playStream(link);
        }
    }

    /** Asks the portal for a channel's link by its id; without a portal the id can't be resolved. */
    public void loadChannelById(String id) {
        if (portalUrl == null) {
            showError("Channel " + id + " is not available.");
            return;
        }
        loadingView.setVisibility(View.VISIBLE);
        // The portal request runs off the main thread; the loading view stays visible meanwhile.
        new Thread(new SwitchRunnable(this, 27, id)).start();
    }

    /** Builds the media item for url (HLS, DASH or progressive, with the request headers) and plays it. */
    public void playStream(String url) {
        if (url == null || playerEngine == null) {
            return;
        }
        streamUrl = url;
        errorView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        // A new factory is built each time, so headers added by reloadWithHeaders apply to the
        // replay.
        DefaultHttpDataSource.Factory http = new DefaultHttpDataSource.Factory()
                .setAllowCrossProtocolRedirects(true)
                .setDefaultRequestProperties(requestHeaders);
        if (!TextUtils.isEmpty(userAgent)) {
            http.setUserAgent(userAgent);
        }
        DefaultMediaSourceFactory sources = new DefaultMediaSourceFactory(new DefaultDataSource.Factory(this, http));
        if (drmProvider != null) {
            sources.setDrmSessionManagerProvider(drmProvider);
        }
        MediaItem.Builder item = new MediaItem.Builder().setUri(url);
        // The match is case-insensitive and may appear anywhere in the URL, so
        // ".../index.M3U8?t=1" is played as HLS. Other URLs get no MIME type, and the factory
        // infers it from the URI.
        String lower = url.toLowerCase(Locale.ROOT);
        if (lower.contains(".m3u8")) {
            item.setMimeType(MimeTypes.APPLICATION_M3U8);
        } else if (lower.contains(".mpd")) {
            item.setMimeType(MimeTypes.APPLICATION_MPD);
        }
        // setMediaSource replaces whatever was playing before.
        playerEngine.setMediaSource(sources.createMediaSource(item.build()));
        playerEngine.prepare();
        playerEngine.setPlayWhenReady(true);
        // Rebound on each play, so the external button always opens the current URL.
        externalButton.setOnClickListener(new SwitchClickListener(this, 9, url));
    }

    /** Plays url again with Referer and Origin of its own host; a second refusal moves on. */
    public static void reloadWithHeaders(PlayerActivity activity, String url) {
        if (url == null) {
            return;
        }
        // headersAdded is cleared only by playUrl, so each link gets exactly one header retry
        // before failover.
        if (activity.headersAdded) {
            tryNextServer(activity);
            return;
        }
        activity.headersAdded = true;
        Uri uri = Uri.parse(url);
        String origin = uri.getScheme() + "://" + uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : "");
        if (!activity.requestHeaders.containsKey("Referer")) {
            activity.requestHeaders.put("Referer", origin + "/");
        }
        if (!activity.requestHeaders.containsKey("Origin")) {
            activity.requestHeaders.put("Origin", origin);
        }
        // Stopping and clearing first ensures the rebuilt source starts fresh with the new
        // headers.
        activity.playerEngine.stop();
        activity.playerEngine.clearMediaItems();
        activity.playStream(url);
    }

    /** Moves both lists to the next link and plays it; after the last one the error stays. */
    public static void tryNextServer(PlayerActivity activity) {
        // With 3 links and index 2, next is 3, which is not below the size, so the error is shown
        // and the index stays at 2.
        int next = activity.selectedIndex + 1;
        if (next >= activity.links.size()) {
            activity.showError("No working server found.");
            return;
        }
        activity.selectedIndex = next;
        activity.autoSelected = true;
        for (SelectableAdapter adapter : new SelectableAdapter[]{activity.primaryAdapter, activity.secondaryAdapter}) {
            // Both the old and the new row are notified, so the highlight moves in each list.
            int old = adapter.selectedPosition;
            adapter.selectedPosition = next;
            adapter.notifyItemChanged(old);
            adapter.notifyItemChanged(next);
        }
        activity.primaryList.scrollToPosition(next);
        activity.secondaryList.scrollToPosition(next);
        // playUrl resets the per-link flags, so the new link gets its own header retry.
        activity.playUrl(activity.links.get(next));
    }

    /** Offline: says so and lets the retry task wait for the network, then replay. */
    public static void handleConnectionLost(PlayerActivity activity) {
        activity.showError("No internet connection. Waiting for network...");
        // Removing before posting keeps at most one retry pending; it runs after 3000 ms.
        activity.handler.removeCallbacks(activity.retryRunnable);
        activity.handler.postDelayed(activity.retryRunnable, 3000);
    }

    public boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or active network counts as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public void onPlaybackReady() {
        errorView.setVisibility(View.GONE);
    }

    public void showError(String message) {
        loadingView.setVisibility(View.GONE);
        errorView.setText(message);
        errorView.setVisibility(View.VISIBLE);
    }

    /** Shows a status in the title for 3 s; DispatchRunnable case 7 then puts the title back. */
    public void showStatus(String status) {
        titleView.setText(status);
        handler.postDelayed(new DispatchRunnable(this, titleView, status, 7), 3000);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void onResizeModeChanged() {
        // 3 shows "Fill", 4 shows "Zoom", and any other value shows "Fit".
        resizeButton.setText(resizeMode == 3 ? "Fill" : resizeMode == 4 ? "Zoom" : "Fit");
    }

    /**
     * Lists the tracks of trackType (2 video, 1 audio, 3 text) in the track dialog, the playing
     * ones ticked. A row picks its track, the first row goes back to automatic choice (or turns
     * subtitles off); either closes the dialog.
     */
    public void populateTracks(LinearLayout container, int trackType, Dialog dialog, Tracks tracks) {
        container.removeAllViews();
        TrackSelectionParameters params = player.getTrackSelectionParameters();
        // Only for text does the first row mean disabled; for video and audio it means no
        // override.
        boolean off = params.disabledTrackTypes.contains(trackType);
        boolean overridden = false;
        for (Tracks.Group group : tracks.getGroups()) {
            // overridden becomes true if any group of this type has an override.
            overridden |= group.getType() == trackType && params.overrides.containsKey(group.getMediaTrackGroup());
        }
        // For text, tapping "Off" clears overrides and disables subtitles. For video or audio,
        // "Auto" clears overrides and re-enables the type.
        addTrackRow(container, trackType == 3 ? "Off" : "Auto", trackType == 3 ? off : !overridden, v -> {
            player.setTrackSelectionParameters(params.buildUpon().clearOverridesOfType(trackType)
                    .setTrackTypeDisabled(trackType, trackType == 3).build());
            dialog.dismiss();
        });
        for (Tracks.Group group : tracks.getGroups()) {
            if (group.getType() != trackType) {
                continue;
            }
            for (int i = 0; i < group.length; i++) {
                Format format = group.getTrackFormat(i);
                // Video with a known height shows, for example, "720p". Otherwise the format's
                // label is used, then its language, then the 1-based position, so the second
                // unlabeled track reads "Track 2".
                String label = trackType == 2 && format.height > 0 ? format.height + "p"
                        : format.label != null ? format.label
                        : format.language != null ? format.language : "Track " + (i + 1);
                TrackSelectionOverride override = new TrackSelectionOverride(group.getMediaTrackGroup(), i);
                // A track is ticked only while its type is enabled and the player has selected it.
                addTrackRow(container, label, !off && group.isTrackSelected(i), v -> {
                    // Re-enables the type, since text may have been turned off, and replaces any
                    // override of this type with this track.
                    player.setTrackSelectionParameters(params.buildUpon().setTrackTypeDisabled(trackType, false)
                            .setOverrideForType(override).build());
                    dialog.dismiss();
                });
            }
        }
    }

    private void addTrackRow(LinearLayout container, String label, boolean selected, View.OnClickListener click) {
        TextView row = new TextView(this);
        // 14 dp converted to pixels for the current screen density.
        int pad = (int) (14 * getResources().getDisplayMetrics().density);
        row.setPadding(pad, pad, pad, pad);
        row.setTextColor(selected ? Color.parseColor("#E53935") : Color.WHITE);
        row.setText(selected ? "\u2713 " + label : label);
        row.setOnClickListener(click);
        container.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Portrait: video on top, the link list below. Landscape: video fills the screen, links over
     * it. Picture-in-picture: video alone.
     */
    private void applyLayout(Configuration config, boolean inPip) {
        // Picture-in-picture counts as full even in portrait.
        boolean full = inPip || config.orientation == Configuration.ORIENTATION_LANDSCAPE;
        ViewGroup.LayoutParams params = playerContainer.getLayoutParams();
        // In portrait the video is 240 dp high.
        params.height = full ? ViewGroup.LayoutParams.MATCH_PARENT
                : (int) (240 * getResources().getDisplayMetrics().density);
        playerContainer.setLayoutParams(params);
        infoPanel.setVisibility(full ? View.GONE : View.VISIBLE);
        // The horizontal list shows only in landscape outside picture-in-picture.
        secondaryList.setVisibility(full && !inPip ? View.VISIBLE : View.GONE);
        controlsBar.setVisibility(inPip ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // isInPictureInPictureMode exists from API 24, so older devices pass false.
        applyLayout(newConfig, Build.VERSION.SDK_INT >= 24 && isInPictureInPictureMode());
    }

    @Override
    public void onPictureInPictureModeChanged(boolean inPip, Configuration newConfig) {
        super.onPictureInPictureModeChanged(inPip, newConfig);
        applyLayout(newConfig, inPip);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            // Only pauses; the player and its media are kept until onDestroy.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops every pending post, including the retry and the status restore, before the player
        // is released.
        handler.removeCallbacksAndMessages(null);
        if (player != null) {
            player.release();
            player = null;
            playerEngine = null;
        }
        super.onDestroy();
    }
}
