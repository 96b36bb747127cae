// Stand-in for FCM's SharedPreferencesQueue (also renamed GsonHolder in the app): a string queue kept in SharedPreferences.
package unnamed;

import android.content.SharedPreferences;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class SharedPrefsQueue {
    public final ArrayDeque<String> queue = new ArrayDeque<>();
    public final SharedPreferences preferences;
    public final String key;
    public final String separator;
    public final ScheduledThreadPoolExecutor executor;

    public SharedPrefsQueue(SharedPreferences preferences, String key, String separator, ScheduledThreadPoolExecutor executor) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
        this.executor = executor;
        // Entries left by an earlier run come back in their order.
        for (String entry : preferences.getString(key, "").split(Pattern.quote(separator))) {
            if (!entry.isEmpty()) {
                queue.add(entry);
            }
        }
    }

    public String peek() {
        synchronized (queue) {
            return queue.peek();
        }
    }

    /** Removes entry and schedules the write of the queue (TaskRunnable kind 3). */
    public boolean remove(String entry) {
        synchronized (queue) {
            if (!queue.remove(entry)) {
                return false;
            }
            executor.execute(new TaskRunnable(3, this));
            return true;
        }
    }
}
