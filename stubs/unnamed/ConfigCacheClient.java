// Stand-in for Firebase Remote Config's ConfigCacheClient.
package unnamed;

public interface ConfigCacheClient {
    CompletableTask get();
}
