// Stand-in for Firebase Remote Config's fetchAndActivate continuation (renamed ConfigFetchCallback in the app).
package unnamed;

public final class ConfigFetchCallback implements SuccessContinuation {
    public final FirebaseRemoteConfig remoteConfig;

    public ConfigFetchCallback(FirebaseRemoteConfig remoteConfig) {
        this.remoteConfig = remoteConfig;
    }

    @Override
    public CompletableTask D(Object result) {
        return remoteConfig.activate();
    }
}
