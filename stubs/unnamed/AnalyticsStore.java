// Stand-in for the Cast framework's internal analytics event store.
package unnamed;

public interface AnalyticsStore {
    void record(AnalyticsEvent event, int force);
}
