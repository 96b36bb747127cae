/*
 * The Volley answer string goes to the fragment's executor, which parses it into category names
 * and PlaylistEntry rows; the result is posted back to the main thread, where show copies it into
 * the fragment's caches and redraws. A parse failure takes the same path as a network error and
 * ends on the no-data view. Pull-to-refresh goes back through fetchChannels, and chip taps go
 * through showCategory, which is static so ChannelsBackCallback can also reset to chip 0.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.concurrent.RejectedExecutionException;

/**
 * The Categories screen's answer to channel_v2.php, its pull-to-refresh and its category chips.
 * The answer is {"categories":["name",…],"channels":[{"name","url","logo","category"},…]}; each
 * channel is a server M3U playlist. Chip 0 is "All".
 */
public final class ChannelsCallbacks implements Response.Listener<String>, Response.ErrorListener,
        SwipeRefreshLayout.OnRefreshListener {
    public final ChannelsFragment fragment;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ChannelsCallbacks(ChannelsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.fetchChannels(false);
    }

    /** Parsed on the fragment's executor; the lists are changed on the main thread. */
    @Override
    public void onResponse(String response) {
        try {
            // A late answer after the executor has shut down is dropped instead of crashing the
            // Volley callback.
            fragment.executor.execute(() -> parse(response));
        } catch (RejectedExecutionException e) {
            // The fragment is destroyed.
        }
    }

    public void parse(String response) {
        ArrayList<String> categories = new ArrayList<>();
        ArrayList<PlaylistEntry> entries = new ArrayList<>();
        try {
            JSONObject root = new JSONObject(response);
            // A missing categories array leaves only All, but a missing channels array or a
            // channel without name or url fails the whole parse.
            JSONArray categoryArray = root.optJSONArray("categories");
            if (categoryArray != null) {
                for (int i = 0; i < categoryArray.length(); i++) categories.add(categoryArray.getString(i));
            }
            JSONArray channelArray = root.getJSONArray("channels");
            for (int i = 0; i < channelArray.length(); i++) {
                JSONObject item = channelArray.getJSONObject(i);
                entries.add(new PlaylistEntry(item.getString("name"), item.getString("url"),
                        item.optString("logo", ""), item.optString("category", "")));
            }
        } catch (JSONException e) {
            // Posted so views are touched only on the main thread, with the JSON error wrapped as
            // a Volley ParseError.
            mainHandler.post(() -> onErrorResponse(new ParseError(e)));
            return;
        }
        mainHandler.post(() -> show(categories, entries));
    }

    public void show(ArrayList<String> categories, ArrayList<PlaylistEntry> entries) {
        // The fragment's view can be gone by the time the posted result runs, and then nothing is
        // touched.
        if (fragment.view == null) return;
        fragment.cachedCategories.clear();
        fragment.cachedCategories.addAll(categories);
        fragment.cachedChannels.clear();
        fragment.cachedChannels.addAll(entries);
        fragment.categories.clear();
        fragment.categories.add("All");
        fragment.categories.addAll(categories);
        stopLoading();
        fragment.categoryRecyclerView.setVisibility(View.VISIBLE);
        // The earlier chip is kept while it still exists. For example, with selectedCategory 5 and
        // three names fetched (four chips), index 5 is out of range, so All is shown.
        showCategory(fragment, fragment.selectedCategory < fragment.categories.size() ? fragment.selectedCategory : 0);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (fragment.view == null) return;
        stopLoading();
        fragment.channelRecyclerView.setVisibility(View.GONE);
        if (fragment.noDataLayout != null) fragment.noDataLayout.setVisibility(View.VISIBLE);
    }

    /** A tap on category chip position. */
    public void onCategorySelected(int position) {
        showCategory(fragment, position);
    }

    public void stopLoading() {
        if (fragment.shimmerLayout != null) {
            fragment.shimmerLayout.stopShimmer();
            fragment.shimmerLayout.setVisibility(View.GONE);
        }
        fragment.swipeRefreshLayout.setRefreshing(false);
    }

    /** Shows the server playlists of the category at index; index 0 shows all of them. */
    public static void showCategory(ChannelsFragment fragment, int index) {
        fragment.selectedCategory = index;
        String category = (String) fragment.categories.get(index);
        ArrayList<PlaylistEntry> shown = new ArrayList<>();
        for (Object item : fragment.cachedChannels) {
            PlaylistEntry entry = (PlaylistEntry) item;
            // Names match ignoring case; an entry with an empty category appears only under All.
            if (index == 0 || category.equalsIgnoreCase(entry.category)) shown.add(entry);
        }
        fragment.setChannels(shown);
        fragment.categoryAdapter.refresh();
        // An empty selection swaps the list for the no-data view, whose layout may be absent.
        if (shown.isEmpty()) {
            fragment.channelRecyclerView.setVisibility(View.GONE);
            if (fragment.noDataLayout != null) fragment.noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}
