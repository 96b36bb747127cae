// Stand-in for datatransport's Logging and media3's Assertions.
package unnamed;

import android.util.Log;

public final class Assertions {
    private Assertions() {
    }

    public static String w(String tag) {
        return "TRuntime." + tag;
    }

    public static void o(String tag, String message, Throwable error) {
        Log.e(w(tag), message, error);
    }

    /**
     * datatransport's Logging first checks Log.isLoggable; this stub always formats and logs.
     */
    public static void n(String tag, String format, Object argument) {
        Log.d(w(tag), String.format(format, argument));
    }

    public static void i(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
