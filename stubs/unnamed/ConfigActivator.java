// Stand-in for Firebase Remote Config's setConfigSettingsAsync callable (renamed ConfigActivator in the app): kind 2
// stores the fetch settings.
package unnamed;

import java.util.concurrent.Callable;

public final class ConfigActivator implements Callable<Object> {
    public final ConfigInstance remoteConfig;
    public final int kind;
    public final FetchSettingsBuilder settings;

    public ConfigActivator(ConfigInstance remoteConfig, int kind, FetchSettingsBuilder settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        ConfigStorage storage = remoteConfig.fetcher.storage;
        storage.preferences.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}
