// Stand-in for media3's DefaultAnalyticsCollector (renamed o40 in the app).
package unnamed;

public abstract class o40 {
    public PeriodQueueTracker holder;

    public abstract Object resolvePeriod(wh1 mediaPeriodId);

    public abstract void notify(Object eventTime, int eventFlag, Object event);
}
