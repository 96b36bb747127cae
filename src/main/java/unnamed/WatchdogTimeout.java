/*
 * Keeps active timeouts in one static linked list behind a sentinel head, ordered by firing time
 * and guarded by a shared ReentrantLock. enter computes the firing time and inserts the node, and
 * the first call that creates the head starts a daemon thread. exit unlinks the node. Each
 * instance must alternate enter and exit.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class WatchdogTimeout extends Timeout {
    public static WatchdogTimeout head;
    public boolean inQueue;
    public WatchdogTimeout next;
    public long timeoutAt;

    public static final ReentrantLock lock = new ReentrantLock();
    public static final Condition idle;
    public static final long TIMEOUT_MILLIS;
    public static final long TIMEOUT_NANOS;

    static {
        idle = lock.newCondition();
        TIMEOUT_MILLIS = 60000L;
        TIMEOUT_NANOS = 60000000000L;
    }

    public void timedOut() {
    }

    public final void enter() {
        long timeoutNanos = this.timeoutNanos;
        boolean hasDeadline = this.hasDeadline;
        // With neither a timeout nor a deadline, nothing is queued, and a later exit returns
        // false.
        if (timeoutNanos == 0L && !hasDeadline) {
            return;
        }
        ReentrantLock lock = WatchdogTimeout.lock;
        lock.lock();

        try {
            if (this.inQueue) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }

            this.inQueue = true;
            if (head == null) {
                head = new WatchdogTimeout();
                Thread thread = new NamedThread("Okio Watchdog");
                thread.setDaemon(true);
                thread.start();
            }

            long now = System.nanoTime();
            if (timeoutNanos != 0L && hasDeadline) {
                // The earlier limit wins: a 5 s timeout with a deadline 3 s away gives timeoutAt =
                // now + 3 s.
                this.timeoutAt = now + Math.min(timeoutNanos, this.deadlineNanoTime() - now);
            } else if (timeoutNanos != 0L) {
                this.timeoutAt = now + timeoutNanos;
            } else {
                if (!hasDeadline) {
                    throw new AssertionError();
                }
                this.timeoutAt = this.deadlineNanoTime();
            }

            // Insert into the queue, which is ordered by remaining time
            long remaining = this.timeoutAt - now;
            WatchdogTimeout prev = head;
            WatchdogTimeout following;
            while (true) {
                following = prev.next;
                // Entries are compared by time remaining from now, so nanoTime values are only
                // subtracted, never ordered directly, and equal times go after existing entries.
                if (following == null || remaining < following.timeoutAt - now) {
                    break;
                }
                prev = following;
            }
            this.next = following;
            prev.next = this;
            if (prev == head) {
                // Only a new first entry changes the earliest wake-up, so only then is a waiter on
                // idle signalled.
                idle.signal();
            }
        } finally {
            lock.unlock();
        }
    }

    public final boolean exit() {
        ReentrantLock lock = WatchdogTimeout.lock;
        lock.lock();

        try {
            if (!this.inQueue) {
                return false;
            } else {
                this.inQueue = false;

                for (WatchdogTimeout node = head; node != null; node = node.next) {
                    if (node.next == this) {
                        node.next = this.next;
                        this.next = null;
                        return false;
                    }
                }

                // Reached when the node was marked as queued but is no longer linked, meaning
                // something else removed it; this is the only case where exit returns true.
                return true;
            }
        } finally {
            lock.unlock();
        }
    }
}
