// Stand-in for okio's Timeout: a timeout length and an optional deadline.
package unnamed;

public class Timeout {
    public long timeoutNanos;
    public boolean hasDeadline;
    public long deadlineNanos;

    public long deadlineNanoTime() {
        if (!hasDeadline) {
            throw new IllegalStateException("No deadline");
        }
        return deadlineNanos;
    }
}
