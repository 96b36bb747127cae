// Stand-in for the Cast framework's internal session record (CastAnalyticsClient).
package unnamed;

public class SessionInfo {
}
