package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The home screen's status strip callback (a chip picks the status filter) and the error listener of its match request
 * (the loading state ends; the no-data view shows when nothing is loaded).
 */
public final class CategoryCallback implements CategoryAdapter.Listener, Response.ErrorListener {
    public final MatchListFragment fragment;

    public CategoryCallback(MatchListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSelect(String category) {
        fragment.applyFilters(category);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.hideShimmer();
        fragment.swipeRefresh.setRefreshing(false);
        // The load hid the list: the current filter shows the matches loaded earlier again, or the no-data view.
        fragment.applyFilters(fragment.selectedSport);
    }
}
