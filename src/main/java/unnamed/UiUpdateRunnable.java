package unnamed;

/** Kind 21: after the live refresh changed a status, the home list is filtered again so each card moves to its panel and filter. */
public final class UiUpdateRunnable implements Runnable {
    public final int kind;
    public final MatchListFragment fragment;

    public UiUpdateRunnable(int kind, MatchListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.applyFilters(fragment.selectedSport);
    }
}
