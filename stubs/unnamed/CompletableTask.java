// Stand-in for Play services' Task implementation: completes once with a result or an
// exception, then runs each queued listener on its own executor.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class CompletableTask {
    /** The listeners waiting for completion. */
    public final Listeners b = new Listeners();
    private final Object lock = new Object();
    private boolean complete;
    private Object result;
    private Exception exception;

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public final Object getResult() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** Completes the task with a result; false if it had already completed. */
    public final boolean setResult(Object value) {
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
        }
        b.flush(this);
        return true;
    }

    /** Completes the task with an exception; false if it had already completed. */
    public final boolean setException(Exception e) {
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            exception = e;
        }
        b.flush(this);
        return true;
    }

    /** addOnCompleteListener: the listener runs on the main thread. */
    public final CompletableTask addListener(OnCompleteListener listener) {
        b.h(new TaskCompletionListener(TaskExecutors.executor, listener));
        r();
        return this;
    }

    /** addOnSuccessListener: once the task succeeds, the listener gets its result on the executor. */
    public final CompletableTask e(Executor executor, RolloutsSuccessListener listener) {
        b.h(new TaskCompletionListener(executor, done -> {
            if (done.isSuccessful()) listener.onSuccess(done.getResult());
        }));
        r();
        return this;
    }

    /** onSuccessTask on the main thread. */
    public final CompletableTask onSuccessTask(SuccessContinuation continuation) {
        return m(TaskExecutors.executor, continuation);
    }

    /** continueWithTask: once this task completes, the continuation gives the task whose outcome the result takes. */
    public final CompletableTask g(Executor executor, Continuation continuation) {
        CompletableTask next = new CompletableTask();
        b.h(new TaskCompletionListener(executor, done -> {
            try {
                forward(continuation.then(done), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        r();
        return next;
    }

    /** onSuccessTask: a failure passes on unchanged; a result goes through the continuation. */
    public final CompletableTask m(Executor executor, SuccessContinuation continuation) {
        CompletableTask next = new CompletableTask();
        b.h(new TaskCompletionListener(executor, done -> {
            Exception failure = done.getException();
            if (failure != null) {
                next.setException(failure);
                return;
            }
            try {
                forward(continuation.D(done.getResult()), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        r();
        return next;
    }

    /** Runs the queued listeners if the task has completed. */
    public final void r() {
        synchronized (lock) {
            if (!complete) return;
        }
        b.flush(this);
    }

    private static void forward(CompletableTask from, CompletableTask to) {
        if (from == null) {
            to.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        from.b.h(new TaskCompletionListener(DirectExecutor.INSTANCE, done -> {
            Exception failure = done.getException();
            if (failure != null) to.setException(failure);
            else to.setResult(done.getResult());
        }));
        from.r();
    }

    /** The listener queue: each listener is taken off once and told of the completion. */
    public static final class Listeners {
        private final ArrayDeque<TaskCompletionListener> queue = new ArrayDeque<>();

        public void h(TaskCompletionListener listener) {
            synchronized (queue) {
                queue.add(listener);
            }
        }

        void flush(CompletableTask task) {
            while (true) {
                TaskCompletionListener next;
                synchronized (queue) {
                    next = queue.poll();
                }
                if (next == null) return;
                next.onComplete(task);
            }
        }
    }
}
