// Stand-in for the Cast framework's internal analytics event (CastAnalyticsClient).
package unnamed;

public class AnalyticsEvent {
}
