/*
 * Routes a SearchView's text by kind. For kind 0 it stores the query on the channels fragment and
 * lets that fragment filter itself. Any other kind filters the playlists fragment here by
 * case-insensitive substring, then refreshes the adapter and swaps the list with the empty view.
 * The host is cast according to kind, so a host of the other type fails with a ClassCastException.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;

/**
 * A search box's text filters as it is typed: kind 0 a playlist's channels
 * (PlaylistChannelsFragment), kind 1 the user's playlists by name (PlaylistFragment).
 */
public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final int kind;
    public final Object host;

    public SearchQueryListener(int kind, Object host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        onQueryTextChange(query);
        // false lets the SearchView hide the keyboard.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // A null text counts as empty, and that matches every playlist, since any string contains
        // "".
        String query = newText == null ? "" : newText;
        if (kind == 0) {
            PlaylistChannelsFragment fragment = (PlaylistChannelsFragment) host;
            fragment.searchQuery = query;
            fragment.applyFilter();
            return true;
        }
        PlaylistFragment fragment = (PlaylistFragment) host;
        // The list is rebuilt from the full list on every change, so deleting characters brings
        // rows back.
        fragment.filteredPlaylists.clear();
        for (Channel playlist : fragment.playlists) {
            if (playlist.name.toLowerCase().contains(query.toLowerCase())) fragment.filteredPlaylists.add(playlist);
        }
        fragment.playlistAdapter.refresh();
        fragment.emptyView.setVisibility(fragment.filteredPlaylists.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.recyclerView.setVisibility(fragment.filteredPlaylists.isEmpty() ? View.GONE : View.VISIBLE);
        return true;
    }
}
