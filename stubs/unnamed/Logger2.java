// Stand-in for R8's outlined throw helpers (the code names them Logger2).
package unnamed;

public final class Logger2 {
    private Logger2() {
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
