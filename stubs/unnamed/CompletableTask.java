// Stand-in for Play services' Task implementation: completes once with a result or an
// exception, then runs each queued listener on its own executor.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class CompletableTask {
    /** The listeners waiting for completion. */
    public final Listeners listeners = new Listeners();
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
        listeners.flush(this);
        return true;
    }

    /** Completes the task with an exception; false if it had already completed. */
    public final boolean setException(Exception e) {
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            exception = e;
        }
        listeners.flush(this);
        return true;
    }

    /** The listener runs on the main thread. */
    public final CompletableTask addOnCompleteListener(OnCompleteListener listener) {
        listeners.add(new TaskCompletionListener(TaskExecutors.executor, listener));
        notifyListeners();
        return this;
    }

    /** Once the task succeeds, the listener gets its result on the executor. */
    public final CompletableTask addOnSuccessListener(Executor executor, RolloutsSuccessListener listener) {
        listeners.add(new TaskCompletionListener(executor, done -> {
            if (done.isSuccessful()) listener.onSuccess(done.getResult());
        }));
        notifyListeners();
        return this;
    }

    /** onSuccessTask on the main thread. */
    public final CompletableTask onSuccessTask(SuccessContinuation continuation) {
        return onSuccessTask(TaskExecutors.executor, continuation);
    }

    /** Once this task completes, the continuation gives the task whose outcome the result takes. */
    public final CompletableTask continueWithTask(Executor executor, Continuation continuation) {
        CompletableTask next = new CompletableTask();
        listeners.add(new TaskCompletionListener(executor, done -> {
            try {
                forward(continuation.then(done), next);
            } catch (Exception e) {
                next.setException(e);
            }
        }));
        notifyListeners();
        return next;
    }

    /** A failure passes on unchanged; a result goes through the continuation. */
    public final CompletableTask onSuccessTask(Executor executor, SuccessContinuation continuation) {
        CompletableTask next = new CompletableTask();
        listeners.add(new TaskCompletionListener(executor, done -> {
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
        notifyListeners();
        return next;
    }

    /** Runs the queued listeners if the task has completed. */
    public final void notifyListeners() {
        synchronized (lock) {
            if (!complete) return;
        }
        listeners.flush(this);
    }

    private static void forward(CompletableTask from, CompletableTask to) {
        if (from == null) {
            to.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        from.listeners.add(new TaskCompletionListener(DirectExecutor.INSTANCE, done -> {
            Exception failure = done.getException();
            if (failure != null) to.setException(failure);
            else to.setResult(done.getResult());
        }));
        from.notifyListeners();
    }

    /** The listener queue: each listener is taken off once and told of the completion. */
    public static final class Listeners {
        private final ArrayDeque<TaskCompletionListener> queue = new ArrayDeque<>();

        public void add(TaskCompletionListener listener) {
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
