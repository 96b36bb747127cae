// Stand-in for Firebase Remote Config's ConfigFetchHandler (renamed ConfigFetcher in the app).
package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;

public final class ConfigFetcher {
    public final ConfigStorage storage;
    /** Custom headers sent with each fetch. */
    public final Map<String, String> defaults;
    public final ConfigHttpClient httpClient;
    public final Executor executor;

    public ConfigFetcher(ConfigStorage storage, Map<String, String> defaults, ConfigHttpClient httpClient, Executor executor) {
        this.storage = storage;
        this.defaults = defaults;
        this.httpClient = httpClient;
        this.executor = executor;
    }
}
