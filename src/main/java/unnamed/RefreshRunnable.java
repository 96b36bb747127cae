package unnamed;

/**
 * Kind 11: the home list's live refresh. Each run moves matches whose kickoff has passed to live (and finished ones to
 * ended), then comes back after INTERVAL_MS on the fragment's handler, until the fragment removes it (pause, destroy).
 */
public final class RefreshRunnable implements Runnable {
    public static final long INTERVAL_MS = 30_000L;

    public final int kind;
    public final MatchListFragment fragment;

    public RefreshRunnable(int kind, MatchListFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        MatchListFragment.updateLiveStatuses(fragment);
        fragment.handler.postDelayed(this, INTERVAL_MS);
    }
}
