// Stand-in for androidx.lifecycle's Lifecycle.Event constants as the app names them.
package unnamed;

import androidx.lifecycle.Lifecycle;

public final class LifecycleEvent {
    public static final Lifecycle.Event ON_PAUSE = Lifecycle.Event.ON_PAUSE;
    public static final Lifecycle.Event ON_STOP = Lifecycle.Event.ON_STOP;

    private LifecycleEvent() {
    }
}
