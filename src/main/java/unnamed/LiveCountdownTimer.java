package unnamed;

import android.os.CountDownTimer;

/**
 * The clock of a live card: counts the time since kickoff up, once a second, into the card's match time, until
 * MatchListAdapter cancels it (on a new bind or when the card is recycled).
 */
public final class LiveCountdownTimer extends CountDownTimer {
    public final MatchListAdapter adapter;
    /** Elapsed milliseconds since kickoff; one slot, kept current on each tick. */
    public final long[] elapsed;
    public final ProgressViewHolder holder;
    private final long elapsedAtStart;

    public LiveCountdownTimer(MatchListAdapter adapter, long[] elapsed, ProgressViewHolder holder) {
        // No end: the timer runs until it is cancelled.
        super(Long.MAX_VALUE, 1000L);
        this.adapter = adapter;
        this.elapsed = elapsed;
        this.holder = holder;
        this.elapsedAtStart = elapsed[0];
    }

    @Override
    public void onTick(long millisUntilFinished) {
        elapsed[0] = elapsedAtStart + (Long.MAX_VALUE - millisUntilFinished);
        MatchListAdapter.setCountdownText(holder.matchTime, elapsed[0]);
    }

    @Override
    public void onFinish() {
    }
}
