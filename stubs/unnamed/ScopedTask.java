// Stand-in for a serial executor's task wrapper (scheduleNext starts the next queued task).
package unnamed;

public interface ScopedTask {
    void scheduleNext();
}
