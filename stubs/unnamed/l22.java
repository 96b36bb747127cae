// Stand-in for Firebase Remote Config's RemoteConfigComponent (renamed l22 in the app): a() is the default instance.
package unnamed;

public abstract class l22 implements ll0 {
    public abstract Instance a();

    /** The remote-config instance: i is its rollouts subscriptions handler. */
    public static final class Instance {
        public l92 i;
    }
}
