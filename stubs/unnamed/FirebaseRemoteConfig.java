// Stand-in for FirebaseRemoteConfig. There is no Remote Config server: a fetch
// brings nothing new, so there is never anything to activate.
package unnamed;

import java.util.concurrent.Executor;

public final class FirebaseRemoteConfig {
    public final Executor executor;
    public final ConfigFetchHandler fetcher;

    public FirebaseRemoteConfig(Executor executor, ConfigFetchHandler fetcher) {
        this.executor = executor;
        this.fetcher = fetcher;
    }

    /** activate: completes with false, as no fetched config is waiting. */
    public CompletableTask activate() {
        return Tasks.forResult(Boolean.FALSE);
    }
}
