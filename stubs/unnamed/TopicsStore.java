// Stand-in for FCM's TopicsStore: the topic operations waiting in the queue a.
package unnamed;

public final class TopicsStore {
    public final SharedPrefsQueue a;

    public TopicsStore(SharedPrefsQueue queue) {
        this.a = queue;
    }

    /** The next waiting operation, or null when none waits. */
    public synchronized TopicOperation a() {
        String entry = a.peek();
        if (entry == null) {
            return null;
        }
        String[] parts = entry.split("!", 2);
        return parts.length == 2 ? new TopicOperation(parts[0], parts[1]) : null;
    }

    public synchronized boolean remove(TopicOperation operation) {
        return a.remove(operation.c);
    }
}
