// Stand-in for FirebaseRemoteConfigSettings and its Builder.
package unnamed;

public final class FirebaseRemoteConfigSettings {
    public final int kind;
    /** Seconds; the library's default is 12 hours. */
    public long minimumFetchInterval = 43200L;

    public FirebaseRemoteConfigSettings(int kind) {
        this.kind = kind;
    }
}
