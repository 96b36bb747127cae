// Stand-in for Play services' Task implementation (renamed cr3 in the app): completes once with a result or an
// exception, then runs each queued listener on its own executor.
package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class cr3 {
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
    public final cr3 addListener(OnCompleteListener listener) {
        b.h(new TaskCompletionListener(ExecutorHolder.executor, listener));
        r();
        return this;
    }

    /** addOnSuccessListener: once the task succeeds, the listener gets its result on the executor. */
    public final cr3 e(Executor executor, zv listener) {
        b.h(new TaskCompletionListener(executor, done -> {
            if (done.isSuccessful()) listener.onSuccess(done.getResult());
        }));
        r();
        return this;
    }

    /** onSuccessTask on the main thread. */
    public final cr3 onSuccessTask(m61 continuation) {
        return m(ExecutorHolder.executor, continuation);
    }

    /** continueWithTask: once this task completes, the continuation gives the task whose outcome the result takes. */
    public final cr3 g(Executor executor, Continuation continuation) {
        cr3 next = new cr3();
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
    public final cr3 m(Executor executor, m61 continuation) {
        cr3 next = new cr3();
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

    private static void forward(cr3 from, cr3 to) {
        if (from == null) {
            to.setException(new NullPointerException("Continuation returned null"));
            return;
        }
        from.b.h(new TaskCompletionListener(vk0.INSTANCE, done -> {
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

        void flush(cr3 task) {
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
