/*
 * Shows one playlist's channels as a horizontal category bar above a searchable grid. onCreateView
 * reads the playlist from the arguments and fills allChannels from the local SQLite cache when the
 * playlist is not a server one and rows exist; otherwise it starts a background load while a
 * shimmer placeholder is shown. The cached path builds the category adapter and calls applyFilter
 * directly. applyFilter derives filteredChannels from allChannels, selectedCategory and
 * searchQuery, and switches between the grid and the empty-state views. fetchUrl performs a
 * blocking HTTP GET with a MAC cookie and an optional bearer token.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.obrarex.footfy.MainActivity;
import com.obrarex.footfy.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;

public class PlaylistChannelsFragment extends BaseFragment {
    public RecyclerView categoriesView, channelsView;
    public ChannelAdapter channelAdapter;
    public SharedPreferences prefs;
    /**
     * Full channel list of the playlist; applyFilter rebuilds filteredChannels from it, and
     * filteredChannels is the list the adapter shows.
     */
    public final ArrayList<Playlist> allChannels = new ArrayList<>();
    public final ArrayList<Playlist> filteredChannels = new ArrayList<>();
    public final ArrayList<String> categories = new ArrayList<>();

    public Playlist selectedPlaylist;
    /**
     * The value "All" turns off category matching in applyFilter.
     */
    public String selectedCategory = "All";

    public ShimmerFrameLayout shimmerContainer;
    public LinearLayout noDataLayout;
    public TextView noDataText;
    /**
     * Matched case-insensitively as a substring of channel names.
     */
    public String searchQuery = "";
    public SearchView searchView;

    public ChannelDbHelper dbHelper;
    /**
     * Copied from selectedPlaylist.id and used as the playlist_id key of channels_cache rows.
     */
    public int playlistId;
    /**
     * Server playlists skip the cache read below and always take the background load path.
     */
    public boolean isServerPlaylist = false;

    /**
     * Order matters: views, helpers and adapters are set up before any data path runs, because
     * applyFilter dereferences the grid, shimmer and empty-state views without null checks.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_playlist_channels, container, false);

        categoriesView = view.findViewById(R.id.rvCategories);
        channelsView = view.findViewById(R.id.rvChannels);
        searchView = view.findViewById(R.id.searchViewChannels);
        shimmerContainer = view.findViewById(R.id.shimmer_view_container);
        noDataLayout = view.findViewById(R.id.layout_no_data);
        noDataText = view.findViewById(R.id.tv_no_data);

        dbHelper = new ChannelDbHelper(getContext());
        prefs = requireContext().getSharedPreferences("IPTV_FINAL_PREFS", Context.MODE_PRIVATE);

        // Without arguments selectedPlaylist stays null, and the empty-state branch below runs.
        if (this.arguments != null) {
            selectedPlaylist = (Playlist) this.arguments.getSerializable("PLAYLIST_DATA");
            isServerPlaylist = this.arguments.getBoolean("IS_SERVER_PLAYLIST", false);
        }

        categoriesView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        categoriesView.setFocusable(true);
        // The list is focusable only outside touch mode, and FOCUS_AFTER_DESCENDANTS lets a child
        // take focus before the list itself.
        categoriesView.setFocusableInTouchMode(false);
        categoriesView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);

        // Four columns in landscape and three otherwise, fixed when the view is created.
        int spanCount = (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) ? 4 : 3;
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);

        channelsView.setLayoutManager(layoutManager);
        channelsView.setFocusable(true);
        channelsView.setFocusableInTouchMode(false);
        channelsView.setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        // No item animator, and clipping is turned off so children may draw outside their bounds
        // and into the padding.
        channelsView.setItemAnimator(null);
        channelsView.setClipToPadding(false);
        channelsView.setClipChildren(false);

        // The adapter holds filteredChannels, which applyFilter refills in place.
        channelAdapter = new ChannelAdapter(getContext(), filteredChannels, false, new ChannelClickCallback(11));
        channelsView.setAdapter(channelAdapter);

        // With no playlist, no load starts and only the empty-state message is shown.
        if (selectedPlaylist == null) {
            hideShimmer();
            if (channelsView != null) channelsView.setVisibility(View.GONE);
            if (noDataLayout != null) {
                noDataLayout.setVisibility(View.VISIBLE);
                if (noDataText != null) noDataText.setText("No Playlist Data Found!");
            }
        } else {
            playlistId = selectedPlaylist.id;
            ArrayList<Playlist> cachedChannels = null;
            if (!isServerPlaylist) {
                // Read the channels cached for this playlist
                cachedChannels = new ArrayList<>();
                SQLiteDatabase db = dbHelper.getReadableDatabase();
                Cursor cursor = db.query("channels_cache", null, "playlist_id = ?",
                        new String[]{String.valueOf(playlistId)}, null, null, null);
                // Each column is looked up with getColumnIndexOrThrow, so a missing column throws
                // instead of yielding wrong values.
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                            String category = cursor.getString(cursor.getColumnIndexOrThrow("category"));
                            String url = cursor.getString(cursor.getColumnIndexOrThrow("url"));
                            String logo = cursor.getString(cursor.getColumnIndexOrThrow("logo"));
                            cachedChannels.add(new Playlist(name, category, url, logo));
                        } while (cursor.moveToNext());
                    }
                    cursor.close();
                }
                // The database is closed once reading ends; a null or empty cursor leaves
                // cachedChannels empty.
                db.close();
            }

            // cachedChannels stays null for server playlists, so they fall through to the load
            // branch, and so does a non-server playlist with no cached rows.
            if (cachedChannels != null && !cachedChannels.isEmpty()) {
                hideShimmer();
                // A LinkedHashSet keeps "All" first and the categories in first-seen order without
                // duplicates; channels in News, Sports, News give All, News, Sports.
                HashSet<String> uniqueCats = new LinkedHashSet<>();
                uniqueCats.add("All");
                for (Playlist ch : cachedChannels) uniqueCats.add(ch.category);

                allChannels.clear();
                allChannels.addAll(cachedChannels);
                categories.clear();
                categories.addAll(uniqueCats);

                CategoryFilterListener filterListener = new CategoryFilterListener(this);
                CategoryAdapter adapter = new CategoryAdapter();
                adapter.selectedIndex = 0;
                adapter.categories = categories;
                adapter.listener = filterListener;
                categoriesView.setAdapter(adapter);
                applyFilter();
            } else {
                // The shimmer is shown and the grid and empty state are hidden until a background
                // job delivers results.
                if (shimmerContainer != null) {
                    shimmerContainer.setVisibility(View.VISIBLE);
                    shimmerContainer.startShimmer();
                }
                if (channelsView != null) channelsView.setVisibility(View.GONE);
                if (noDataLayout != null) noDataLayout.setVisibility(View.GONE);

                String serverUrl = selectedPlaylist.url;
                String type = selectedPlaylist.category;

                // Nothing cached: load the channels in the background
                if (type.equalsIgnoreCase("") || isServerPlaylist) {
                    new Thread(new SwitchRunnable(this, 29, serverUrl)).start();
                } else if (type.equalsIgnoreCase("STALKER")) {
                    new Thread(new StalkerLoadTask(this, serverUrl, selectedPlaylist.logo, selectedPlaylist.deviceId, selectedPlaylist.serial, 3)).start();
                }
            }
        }

        searchView.setOnQueryTextListener(new SearchQueryListener(0, this));

        // Posted so the task runs on the UI thread once the view is attached.
        view.post(new ViewReadyTask(this, 0));

        return view;
    }

    /**
     * Only reveals the grid and leaves the empty-state layout as it is; applyFilter may hide the
     * grid again when nothing matches.
     */
    public void hideShimmer() {
        if (shimmerContainer != null) {
            shimmerContainer.stopShimmer();
            shimmerContainer.setVisibility(View.GONE);
        }
        if (channelsView != null) channelsView.setVisibility(View.VISIBLE);
    }

    /**
     * A channel is kept when it passes both tests. Category matching is case-insensitive unless
     * the category is "All", and the search test is a lowercase substring match on the name. With
     * category "sports" and query "one", "Channel One" filed under "Sports" is kept.
     */
    public void applyFilter() {
        filteredChannels.clear();
        for (Playlist channel : allChannels) {
            boolean matchesCategory = selectedCategory.equals("All") || channel.category.equalsIgnoreCase(selectedCategory);
            boolean matchesSearch = channel.name.toLowerCase().contains(searchQuery.toLowerCase());

            if (matchesCategory && matchesSearch) filteredChannels.add(channel);
        }

        if (channelAdapter != null) {
            // The adapter is pointed at filteredChannels again before a full refresh.
            channelAdapter.channels = filteredChannels;
            channelAdapter.notifyDataSetChanged();
        }

        if (filteredChannels.isEmpty()) {
            channelsView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
            noDataText.setText("No Channels Match Your Filter");
        } else {
            // While the shimmer is still visible the grid stays hidden, so results never show over
            // the placeholder.
            if (shimmerContainer.getVisibility() != View.VISIBLE) channelsView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar is set to the Channels title only when the host is a MainActivity.
        if (getActivity() instanceof MainActivity)
            ((MainActivity) getActivity()).setToolbar(true, false, true, "Channels");
    }

    /**
     * A blocking call: Android throws NetworkOnMainThreadException if it runs on the main thread.
     * The body is returned with its line breaks removed, because readLine strips them.
     */
    public static String fetchUrl(String urlStr, String mac, String token) throws IOException {
        URL url = new URL(urlStr);
        HttpURLConnection conn = (HttpURLConnection) url.openConnection();
        conn.setRequestProperty("User-Agent",
                "Mozilla/5.0 (QtEmbedded; U; Linux; C) AppleWebKit/533.3 (KHTML, like Gecko) MAG270 stbapp ver: 4 rev: 1812 Safari/533.3");
        conn.setRequestProperty("X-User-Agent", "");
        // The MAC is URL-encoded into the cookie along with fixed language and timezone values; a
        // null mac makes URLEncoder throw.
        conn.setRequestProperty("Cookie", "mac=" + URLEncoder.encode(mac, "UTF-8") + "; stb_lang=en; timezone=GMT;");
        // The bearer header is sent only when a token is given.
        if (token != null) conn.setRequestProperty("Authorization", "Bearer " + token);
        // 15 s are allowed to connect and 20 s between reads; exceeding either throws
        // SocketTimeoutException, which is an IOException.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(20000);
        try (BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = in.readLine()) != null) sb.append(line);
            return sb.toString();
        } finally {
            // disconnect runs after try-with-resources has closed the reader, whether or not
            // reading failed.
            conn.disconnect();
        }
    }
}
