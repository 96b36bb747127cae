// Stand-in for Crashlytics' FileLogStore (one of the library interfaces R8 merged into CrashlyticsCore).
package unnamed;

public interface ReportWriter {
    void reset();

    void flush();

    String getVersion();

    void recordEvent(String name, long timestamp);
}
