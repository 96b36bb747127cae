// Stand-in for FCM's TopicsStore (renamed en2 in the app): the topic operations waiting in the queue a.
package unnamed;

public final class en2 {
    public final SharedPrefsQueue a;

    public en2(SharedPrefsQueue queue) {
        this.a = queue;
    }

    /** The next waiting operation, or null when none waits. */
    public synchronized dn2 a() {
        String entry = a.peek();
        if (entry == null) {
            return null;
        }
        String[] parts = entry.split("!", 2);
        return parts.length == 2 ? new dn2(parts[0], parts[1]) : null;
    }

    public synchronized boolean remove(dn2 operation) {
        return a.remove(operation.c);
    }
}
