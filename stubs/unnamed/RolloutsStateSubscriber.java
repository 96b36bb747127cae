// Stand-in for media3's Crashlytics' RemoteConfig rollouts listener.
package unnamed;

public final class RolloutsStateSubscriber {
}
