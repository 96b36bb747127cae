// Stand-in for Firebase Remote Config's ConfigCacheClient (renamed ConfigHttpClient in the app; ConfigCacheClient is its interface): nothing has
// ever been fetched, so the cache holds no config.
package unnamed;

public final class ConfigHttpClient implements ConfigCacheClient {
    /** get: the cached config container, none here. */
    @Override
    public CompletableTask get() {
        return Tasks.forResult(null);
    }
}
