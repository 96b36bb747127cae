// Stand-in for firebase-sessions' InstallationId (installation id and auth token).
package unnamed;

public final class InstallationIdResult {
    public final String fid;
    public final String authToken;

    public InstallationIdResult(String fid, String authToken) {
        this.fid = fid;
        this.authToken = authToken;
    }
}
