// Stand-in for the Cast framework's internal clock (CastAnalyticsClient).
package unnamed;

public class AnalyticsClock {
}
