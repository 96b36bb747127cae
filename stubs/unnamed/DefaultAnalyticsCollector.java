// Stand-in for media3's DefaultAnalyticsCollector.
package unnamed;

public abstract class DefaultAnalyticsCollector {
    public PeriodQueueTracker holder;

    public abstract Object resolvePeriod(MediaPeriodId mediaPeriodId);

    public abstract void notify(Object eventTime, int eventFlag, Object event);
}
