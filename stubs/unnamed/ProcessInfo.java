// Stand-in for Firebase Sessions' ProcessDetails (renamed ProcessInfo in the app).
package unnamed;

public final class ProcessInfo {
    public final int pid;
    public final int importance;
    public final String processName;
    public final boolean isDefaultProcess;

    public ProcessInfo(int pid, int importance, String processName, boolean isDefaultProcess) {
        this.pid = pid;
        this.importance = importance;
        this.processName = processName;
        this.isDefaultProcess = isDefaultProcess;
    }
}
