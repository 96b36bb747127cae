// Stand-in for Play services' Tasks (renamed ed3 in the app): g = call, l = forResult.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class ed3 {
    /** Runs the callable on the executor; the task takes its result or its exception. */
    public static cr3 g(Executor executor, Callable callable) {
        cr3 task = new cr3();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /** A task already completed with the value. */
    public static cr3 l(Object value) {
        cr3 task = new cr3();
        task.setResult(value);
        return task;
    }

    /** CeaUtil.consume (media3, merged into this name): the caption track outputs are not part of this stand-in. */
    public static void h(long presentationTimeUs, qr1 seiBuffer, Object outputs) {
        throw new UnsupportedOperationException("CEA-608 track outputs are not part of this stand-in");
    }
}
