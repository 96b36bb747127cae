// Stand-in for the Cast framework's analytics task: hands a scheduled event to the client's store.
package unnamed;

public final class AnalyticsRunnable implements Runnable {
    public final CastAnalyticsClient client;
    public final AnalyticsEvent event;
    public final int force;
    public final int kind;

    public AnalyticsRunnable(CastAnalyticsClient client, AnalyticsEvent event, int force, int kind) {
        this.client = client;
        this.event = event;
        this.force = force;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.store.record(event, force);
    }
}
