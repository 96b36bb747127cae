// Stand-in for the library's caught-exception logger.
package unnamed;

import android.util.Log;

public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static void handle(Throwable error) {
        Log.w("ExceptionHandler", error);
    }
}
