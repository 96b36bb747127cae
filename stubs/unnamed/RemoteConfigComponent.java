// Stand-in for Firebase Remote Config's RemoteConfigComponent: a() is the default instance.
package unnamed;

public abstract class RemoteConfigComponent implements FirebaseRemoteConfigInterop {
    public abstract Instance a();

    /** The remote-config instance: i is its rollouts subscriptions handler. */
    public static final class Instance {
        public RolloutsStateSubscriptionsHandler i;
    }
}
