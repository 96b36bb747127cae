// Stand-in for FirebaseRemoteConfig (renamed ConfigInstance in the app). There is no Remote Config server: a fetch
// brings nothing new, so there is never anything to activate.
package unnamed;

import java.util.concurrent.Executor;

public final class ConfigInstance {
    public final Executor executor;
    public final ConfigFetcher fetcher;

    public ConfigInstance(Executor executor, ConfigFetcher fetcher) {
        this.executor = executor;
        this.fetcher = fetcher;
    }

    /** activate: completes with false, as no fetched config is waiting. */
    public CompletableTask activate() {
        return Tasks.l(Boolean.FALSE);
    }
}
