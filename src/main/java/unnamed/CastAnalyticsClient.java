/*
 * Queues analytics events for background handling. Each client gets a random session id and a
 * cached thread pool, and scheduleEvent hands every event to an AnalyticsRunnable on that pool, so
 * the caller never waits for the work to finish.
 */
package unnamed;

import android.content.Context;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CastAnalyticsClient {
    public static final CastLogger LOGGER = new CastLogger("ClientCastAnalytics", null);

    public static final boolean ENABLED = true;

    public final AnalyticsConfig config;
    public final AnalyticsClock clock;
    public final AnalyticsStore store;
    public int state;
    public final String sessionId;
    public SessionInfo session;
    public Long lastEventTime;

    public final ExecutorService executor;

    public CastAnalyticsClient(Context context, CastSettings castOptions, AnalyticsConfig config,
                               AnalyticsClock clock, AnalyticsStore store) {
        this.config = config;
        this.clock = clock;
        this.store = store;
        // The client starts in state 1; the runnable code can read and change this field later.
        this.state = 1;

        // A new random UUID is made for each client instance, so a new client never reuses an
        // earlier session id.
        this.sessionId = UUID.randomUUID().toString();

        // The wrapper exposes only ExecutorService methods, so callers cannot cast it back to a
        // thread pool and reconfigure it.
        this.executor = Executors.unconfigurableExecutorService(
                Executors.newCachedThreadPool()
        );
    }

    public final void scheduleEvent(AnalyticsEvent event, int force) {
        executor.execute(new AnalyticsRunnable(this, event, force, 3));
    }
}
