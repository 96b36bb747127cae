// Stand-in for Firebase Remote Config's ConfigFetchHandler.
package unnamed;

import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Only holds its four arguments; unlike the library class, it cannot fetch.
 */
public final class ConfigFetchHandler {
    public final ConfigMetadataClient storage;
    /** Custom headers sent with each fetch. */
    public final Map<String, String> defaults;
    public final ConfigHttpClient httpClient;
    public final Executor executor;

    public ConfigFetchHandler(ConfigMetadataClient storage, Map<String, String> defaults, ConfigHttpClient httpClient, Executor executor) {
        this.storage = storage;
        this.defaults = defaults;
        this.httpClient = httpClient;
        this.executor = executor;
    }
}
