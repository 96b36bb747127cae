// Stand-in for media3's DefaultAnalyticsCollector.MediaPeriodQueueTracker.
package unnamed;

public abstract class PeriodQueueTracker {
    public Object queue;
    public Object playingPeriod;
    public Object readingPeriod;
    public Object currentPeriod;
    public Object period;

    /** The period the player is in: the timeline lookup is not part of this stand-in. */
    public static MediaPeriodKey findCurrentPeriod(PlayerHandle player, ImmutableSeq queue, MediaPeriodKey playingPeriod, TimelinePeriod period) {
        throw new UnsupportedOperationException("timeline lookups are not part of this stand-in");
    }

    public abstract void updateTimelines(MediaTimeline timeline);
}
