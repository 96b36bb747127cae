// Stand-in for FCM's TopicsSubscriber (renamed gn2 in the app). Google's push service can't be had: a queued topic operation is recorded in topics, with no network, and its waiting tasks succeed.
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

public final class gn2 {
    public final en2 h;
    /** The completions waiting for each queued operation. */
    public final Map<String, ArrayDeque<wk2>> e = new HashMap<>();
    /** True while a sync is scheduled or running. */
    public boolean g;
    /** The topics subscribed to. */
    public final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());

    public gn2(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1, runnable -> {
            Thread thread = new Thread(runnable, "Firebase-Messaging-Topics-Io");
            thread.setDaemon(true);
            return thread;
        });
        h = new en2(new SharedPrefsQueue(preferences, "topic_operation_queue", ",", executor));
    }

    /** Schedules the sync of the queued operations after delaySeconds. */
    public synchronized void f(long delaySeconds) {
        g = true;
        h.a.executor.schedule(this::sync, delaySeconds, TimeUnit.SECONDS);
    }

    private void sync() {
        while (true) {
            dn2 operation;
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
            ArrayDeque<wk2> waiting;
            synchronized (e) {
                waiting = e.remove(operation.c);
            }
            if (waiting != null) {
                for (wk2 completion : waiting) {
                    completion.setResult(null);
                }
            }
        }
    }
}
