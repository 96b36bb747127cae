// Stand-in for Firebase's FirebaseRemoteConfigInterop (renamed ll0 in the app).
package unnamed;

public interface ll0 {
}
