// Stand-in for Firebase Remote Config's ConfigCacheClient (renamed ConfigHttpClient, and ov, in the app): nothing has
// ever been fetched, so the cache holds no config.
package unnamed;

public final class ConfigHttpClient implements ov {
    /** get: the cached config container, none here. */
    @Override
    public cr3 b() {
        return ed3.l(null);
    }
}
