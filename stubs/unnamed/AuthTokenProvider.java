// Stand-in for Firebase Installations' API: the token and id lookups.
package unnamed;

public interface AuthTokenProvider {
    Task fetchAuthToken();

    Task fetchInstallationId();
}
