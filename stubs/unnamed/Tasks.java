// Stand-in for Play services' Tasks (and, merged into it, media3's CeaUtil.consume).
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class Tasks {
    /** Runs the callable on the executor; the task takes its result or its exception. */
    public static CompletableTask call(Executor executor, Callable callable) {
        CompletableTask task = new CompletableTask();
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
    public static CompletableTask forResult(Object value) {
        CompletableTask task = new CompletableTask();
        task.setResult(value);
        return task;
    }

    /** CeaUtil.consume (media3, merged into this name): the caption track outputs are not part of this stand-in. */
    public static void consume(long presentationTimeUs, ParsableByteArray seiBuffer, Object outputs) {
        throw new UnsupportedOperationException("CEA-608 track outputs are not part of this stand-in");
    }
}
