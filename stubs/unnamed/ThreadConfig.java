// Stand-in for Firebase's CustomThreadFactory.
package unnamed;

import android.os.StrictMode;

public final class ThreadConfig {
    public int priority;
    public StrictMode.ThreadPolicy policy;
}
