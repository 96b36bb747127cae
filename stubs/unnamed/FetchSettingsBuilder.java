// Stand-in for FirebaseRemoteConfigSettings and its Builder (renamed FetchSettingsBuilder in the app).
package unnamed;

public final class FetchSettingsBuilder {
    public final int kind;
    /** Seconds; the library's default is 12 hours. */
    public long minimumFetchInterval = 43200L;

    public FetchSettingsBuilder(int kind) {
        this.kind = kind;
    }
}
