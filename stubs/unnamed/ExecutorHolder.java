// Stand-in for Play services' TaskExecutors (renamed ExecutorHolder in the app): the main-thread executor.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public static final Executor executor = command -> new Handler(Looper.getMainLooper()).post(command);
}
