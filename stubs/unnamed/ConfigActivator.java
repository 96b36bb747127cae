// Stand-in for Firebase Remote Config's setConfigSettingsAsync callable (renamed ConfigActivator in the app): kind 2
// stores the fetch settings.
package unnamed;

import java.util.concurrent.Callable;

public final class ConfigActivator implements Callable<Object> {
    public final FirebaseRemoteConfig remoteConfig;
    public final int kind;
    public final FirebaseRemoteConfigSettings settings;

    public ConfigActivator(FirebaseRemoteConfig remoteConfig, int kind, FirebaseRemoteConfigSettings settings) {
        this.remoteConfig = remoteConfig;
        this.kind = kind;
        this.settings = settings;
    }

    @Override
    public Object call() {
        ConfigMetadataClient storage = remoteConfig.fetcher.storage;
        storage.preferences.edit().putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchInterval).commit();
        return null;
    }
}
