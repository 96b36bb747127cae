// Stand-in for Crashlytics' Remote Config rollouts listener.
package unnamed;

public final class RolloutsStateSubscriber {
}
