// Stand-in for the library throw helpers R8 outlined (Kotlin/protobuf/Firebase error calls).
package unnamed;

public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportError(String message) {
        throw new IllegalStateException(message);
    }

    public static void reportUnsupported() {
        throw new UnsupportedOperationException();
    }
}
