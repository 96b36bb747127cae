// Stand-in for media3's Crashlytics' RemoteConfig rollouts listener (renamed vz in the app).
package unnamed;

public final class vz {
}
