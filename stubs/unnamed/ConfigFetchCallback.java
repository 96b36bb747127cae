// Stand-in for Firebase Remote Config's fetchAndActivate continuation (renamed ConfigFetchCallback in the app).
package unnamed;

public final class ConfigFetchCallback implements m61 {
    public final ConfigInstance remoteConfig;

    public ConfigFetchCallback(ConfigInstance remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public cr3 D(Object result) {
        return remoteConfig.activate();
    }
}
