package unnamed;

/** A category chip of a playlist's channels: filters the grid, then brings focus to its top. */
public final class CategoryFilterListener implements CategoryAdapter.Listener {
    public final PlaylistChannelsFragment host;

    public CategoryFilterListener(PlaylistChannelsFragment host) {
        this.host = host;
    }

    @Override
    public void onSelect(String category) {
        host.selectedCategory = category;
        host.applyFilter();
        host.channelsView.post(new TaskRunnable(1, this));
    }
}
