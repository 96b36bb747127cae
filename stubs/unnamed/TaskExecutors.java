// Stand-in for Play services' TaskExecutors: the main-thread executor.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor executor = command -> new Handler(Looper.getMainLooper()).post(command);
}
