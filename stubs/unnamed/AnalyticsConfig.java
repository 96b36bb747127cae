// Stand-in for the Cast framework's internal analytics configuration (CastAnalyticsClient).
package unnamed;

public class AnalyticsConfig {
}
