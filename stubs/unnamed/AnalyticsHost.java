// Stand-in for media3's MediaPeriodQueue: analyticsCollector is its analytics collector.
package unnamed;

public final class AnalyticsHost {
    public PlaybackAnalytics analyticsCollector;
}
