/*
 * Runs off the UI thread as a chain of blocking portal calls. The handshake's token goes with the
 * MAC on every later call. The genre list builds an id-to-title map, and the channel list becomes
 * Playlist entries grouped by genre title. Any exception in the chain, including a missing JSON
 * key or an empty channel list, ends in showError on the UI thread with its message. On success
 * the login is saved in prefs before dispatching. Results reach the UI only while the fragment
 * still has an activity.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Loads a Stalker portal's channels (kind 3): handshake for a token, the profile, the genres, then
 * every channel, each through PlaylistChannelsFragment.fetchUrl. The channels go to
 * DispatchRunnable kind 10, which shows and caches them; the portal, MAC and token are saved in the
 * fragment's prefs for the player, which asks the portal for each channel's link.
 */
public final class StalkerLoadTask implements Runnable {
    public static final String KEY_PORTAL_URL = "portal_url";
    public static final String KEY_MAC = "mac_address";
    public static final String KEY_TOKEN = "token";

    public final PlaylistChannelsFragment fragment;
    public final String portalUrl;
    public final String mac;
    public final String deviceId;
    public final String serial;
    public final int kind;

    public StalkerLoadTask(PlaylistChannelsFragment fragment, String portalUrl, String mac, String deviceId, String serial, int kind) {
        this.fragment = fragment;
        this.portalUrl = portalUrl;
        this.mac = mac;
        this.deviceId = deviceId;
        this.serial = serial;
        this.kind = kind;
    }

    /** The folder that holds server/load.php: "http://host/c/" and "http://host" both give "http://host/". */
    public static String portalBase(String url) {
        String portal = url.trim();
        if (!portal.endsWith("/")) portal += "/";
        if (portal.endsWith("/c/")) portal = portal.substring(0, portal.length() - 2);
        return portal;
    }

    @Override
    public void run() {
        String portal = portalBase(portalUrl);
        String api = portal + "server/load.php?";
        try {
            // The handshake sends an empty token. The js.token in its answer authenticates every
            // later call.
            String token = new JSONObject(PlaylistChannelsFragment.fetchUrl(
                    api + "type=stb&action=handshake&token=&JsHttpRequest=1-xml", mac, null))
                    .getJSONObject("js").getString("token");
            // The profile answer is not read. The call runs between the handshake and the channel
            // list, with the serial and device id URL-encoded and null sent as empty.
            PlaylistChannelsFragment.fetchUrl(api + "type=stb&action=get_profile&sn=" + encode(serial)
                    + "&device_id=" + encode(deviceId) + "&device_id2=" + encode(deviceId) + "&JsHttpRequest=1-xml", mac, token);

            JSONArray genres = new JSONObject(PlaylistChannelsFragment.fetchUrl(
                    api + "type=itv&action=get_genres&JsHttpRequest=1-xml", mac, token)).getJSONArray("js");
            HashMap<String, String> genreTitles = new HashMap<>();
            for (int i = 0; i < genres.length(); i++) {
                JSONObject genre = genres.getJSONObject(i);
                genreTitles.put(genre.getString("id"), genre.getString("title"));
            }

            JSONArray data = new JSONObject(PlaylistChannelsFragment.fetchUrl(
                    api + "type=itv&action=get_all_channels&JsHttpRequest=1-xml", mac, token))
                    .getJSONObject("js").getJSONArray("data");
            ArrayList<Playlist> channels = new ArrayList<>();
            LinkedHashSet<String> groups = new LinkedHashSet<>();
            // "All" comes first. Each genre then keeps the position of its first channel, because
            // a LinkedHashSet drops repeats but keeps insertion order.
            groups.add("All");
            for (int i = 0; i < data.length(); i++) {
                JSONObject item = data.getJSONObject(i);
                // A channel with no tv_genre_id, or with an id the genre list lacks, goes under
                // "Other". For a missing id, optString gives "", which finds no title.
                String genre = genreTitles.get(item.optString("tv_genre_id"));
                if (genre == null) genre = "Other";
                channels.add(new Playlist(item.getString("name"), genre, item.getString("cmd"), item.optString("logo", "")));
                groups.add(genre);
            }
            // An empty list is treated as a failure, so it reaches the error view rather than an
            // empty screen.
            if (channels.isEmpty()) throw new IOException("No channels found");

            // The portal stored is the normalized base, not the typed URL. apply writes in the
            // background.
            fragment.prefs.edit().putString(KEY_PORTAL_URL, portal).putString(KEY_MAC, mac).putString(KEY_TOKEN, token).apply();
            Activity activity = fragment.getActivity();
            if (activity != null) activity.runOnUiThread(new DispatchRunnable(fragment, channels, groups, 10));
        } catch (Exception e) {
            Activity activity = fragment.getActivity();
            // The fragment's views are touched only on the UI thread, so the error is posted the
            // same way as the success path.
            if (activity != null) activity.runOnUiThread(() -> showError(fragment, "Portal Error: " + e.getMessage()));
        }
    }

    /** Ends the loading state on the no-data view with the reason (an M3U load failing shows it too). */
    public static void showError(PlaylistChannelsFragment fragment, String message) {
        fragment.hideShimmer();
        fragment.channelsView.setVisibility(View.GONE);
        fragment.noDataLayout.setVisibility(View.VISIBLE);
        fragment.noDataText.setText(message);
    }

    public static String encode(String value) throws IOException {
        return URLEncoder.encode(value == null ? "" : value, "UTF-8");
    }
}
