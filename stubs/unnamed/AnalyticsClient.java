// Stand-in for Firebase's AnalyticsConnector.
package unnamed;

public interface AnalyticsClient {
}
