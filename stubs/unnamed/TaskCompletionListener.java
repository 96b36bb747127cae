// Stand-in for Play services' completion-listener wrapper (renamed TaskCompletionListener in the app): runs an
// OnCompleteListener on its executor, unless cancel() dropped it first.
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;

import java.util.concurrent.Executor;

public final class TaskCompletionListener {
    private final Executor executor;
    private final Object lock = new Object();
    private OnCompleteListener listener;

    public TaskCompletionListener(Executor executor, OnCompleteListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public void onComplete(CompletableTask task) {
        synchronized (lock) {
            if (listener == null) return;
        }
        executor.execute(() -> {
            OnCompleteListener target;
            synchronized (lock) {
                target = listener;
            }
            if (target != null) target.onComplete(task);
        });
    }

    public void cancel() {
        synchronized (lock) {
            listener = null;
        }
    }
}
