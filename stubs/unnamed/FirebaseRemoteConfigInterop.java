// Stand-in for Firebase's FirebaseRemoteConfigInterop.
package unnamed;

public interface FirebaseRemoteConfigInterop {
}
