// Stand-in for a library clock (media3 Clock / Crashlytics' time provider) that CrashlyticsCore implements.
package unnamed;

public interface Clock {
    long elapsedRealtime();
}
