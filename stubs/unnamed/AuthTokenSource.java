// Stand-in for Firebase Installations' API type as firebase-sessions receives it.
package unnamed;

public interface AuthTokenSource {
}
