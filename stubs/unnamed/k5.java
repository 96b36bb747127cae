// Stand-in for media3's AnalyticsListener.EventTime (renamed k5 in the app).
package unnamed;

public final class k5 {
}
