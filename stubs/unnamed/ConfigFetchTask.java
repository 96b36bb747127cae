// Stand-in for Firebase Remote Config's fetch continuation (renamed ConfigFetchTask in the app). With no Remote Config
// server there is nothing to fetch: the fetch completes with no new config.
package unnamed;

import com.google.android.gms.tasks.Continuation;

import java.util.HashMap;

public final class ConfigFetchTask implements Continuation {
    public final ConfigFetchHandler fetcher;
    public final long minimumFetchIntervalSeconds;
    public final HashMap headers;

    public ConfigFetchTask(ConfigFetchHandler fetcher, long minimumFetchIntervalSeconds, HashMap headers) {
        this.fetcher = fetcher;
        this.minimumFetchIntervalSeconds = minimumFetchIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public CompletableTask then(CompletableTask cachedConfig) {
        return Tasks.forResult(null);
    }
}
