// Stand-in for Crashlytics' StackTraceTrimmingStrategy (one of the library interfaces R8 merged into CrashlyticsCore).
package unnamed;

public interface LoggerHost {
    StackTraceElement[] collapseRepeatedFrames(StackTraceElement[] elements);
}
