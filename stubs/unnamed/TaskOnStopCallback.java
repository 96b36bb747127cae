// Stand-in for Play services' TaskOnStopCallback: when the activity stops, the
// task listeners registered for it are dropped, so none runs on a stopped activity.
package unnamed;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class TaskOnStopCallback extends LifecycleCallback {
    /** WeakReferences to TaskCompletionListeners. */
    public final List<WeakReference> pending = new ArrayList<>();

    public TaskOnStopCallback(SupportLifecycleFragmentImpl fragment) {
        fragment.callbacks.put("TaskOnStopCallback", this);
    }

    @Override
    public void onStop() {
        synchronized (pending) {
            for (WeakReference reference : pending) {
                TaskCompletionListener listener = (TaskCompletionListener) reference.get();
                if (listener != null) listener.cancel();
            }
            pending.clear();
        }
    }
}
