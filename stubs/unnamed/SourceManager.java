// Stand-in for media3's DefaultDrmSessionManager as its preacquired references use it.
package unnamed;

import android.os.Looper;
import java.util.HashSet;
import java.util.Set;

public abstract class SourceManager {
    public int refCount;
    public Looper looper;
    public final Set<PreacquiredSessionReference> sources = new HashSet<>();

    public abstract Object acquire(Looper looper, Object eventDispatcher, Format format, boolean shouldReleasePreacquiredSessionsBeforeRetrying);
}
