// Stand-in for Firebase Sessions' ProcessDetails.
package unnamed;

/**
 * Equal only by identity here, unlike Firebase's data class, which compares fields.
 */
public final class ProcessDetails {
    public final int pid;
    public final int importance;
    public final String processName;
    public final boolean isDefaultProcess;

    public ProcessDetails(int pid, int importance, String processName, boolean isDefaultProcess) {
        this.pid = pid;
        this.importance = importance;
        this.processName = processName;
        this.isDefaultProcess = isDefaultProcess;
    }
}
