// Stand-in for protobuf-lite's unsupported-method throw as ProtoSettings names it; hands on to ErrorReporter.
package unnamed;

public final class Errors {
    private Errors() {
    }

    public static void unsupported() {
        ErrorReporter.reportUnsupported();
    }
}
