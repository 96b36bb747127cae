// Stand-in for Firebase Installations' InstallationTokenResult.
package unnamed;

public final class TokenResult {
    public final String value;

    public TokenResult(String value) {
        this.value = value;
    }
}
