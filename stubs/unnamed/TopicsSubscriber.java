// Stand-in for FCM's TopicsSubscriber. Google's push service can't be had: a queued topic operation is recorded in topics, with no network, and its waiting tasks succeed.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TopicsSubscriber {
    public final TopicsStore h;
    /** The completions waiting for each queued operation. */
    public final Map<String, ArrayDeque<TaskCompletionSource>> e = new HashMap<>();
    /** True while a sync is scheduled or running. */
    public boolean g;
    /** The topics subscribed to. */
    public final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public TopicsSubscriber(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, runnable -> {
            Thread thread = new Thread(runnable, "Firebase-Messaging-Topics-Io");
            thread.setDaemon(true);
            return thread;
        });
        h = new TopicsStore(new SharedPrefsQueue(preferences, "topic_operation_queue", ",", executor));
    }

    /** Schedules the sync of the queued operations after delaySeconds. */
    public synchronized void f(long delaySeconds) {
        g = true;
        h.a.executor.schedule(this::sync, delaySeconds, TimeUnit.SECONDS);
    }

    private void sync() {
        while (true) {
            TopicOperation operation;
            synchronized (this) {
                operation = h.a();
                if (operation == null) {
                    g = false;
                    return;
                }
            }
            if ("S".equals(operation.a)) {
                topics.add(operation.b);
            } else {
                topics.remove(operation.b);
            }
            h.remove(operation);
            ArrayDeque<TaskCompletionSource> waiting;
            synchronized (e) {
                waiting = e.remove(operation.c);
            }
            if (waiting != null) {
                for (TaskCompletionSource completion : waiting) {
                    completion.setResult(null);
                }
            }
        }
    }
}
