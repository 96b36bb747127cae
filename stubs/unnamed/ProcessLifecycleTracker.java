// Stand-in for androidx.lifecycle's ProcessLifecycleOwner: its registry and activity counters.
package unnamed;

import androidx.lifecycle.LifecycleRegistry;

public final class ProcessLifecycleTracker {
    public LifecycleRegistry registry;
    public int resumedCount;
    public int startedCount;
    public boolean pauseSent;
    public boolean stopSent;
}
