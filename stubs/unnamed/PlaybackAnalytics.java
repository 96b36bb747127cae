// Stand-in for media3's DefaultAnalyticsCollector.
package unnamed;

public abstract class PlaybackAnalytics {
    public PeriodQueueTracker queueTracker;
    public PlayerHandle player;

    public abstract void onDrmSessionError(int windowIndex, MediaPeriodKey mediaPeriodId, Exception error);
}
