package unnamed;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

/** The activity's back dispatcher as the fragments reach it (AppActivity.getBackDispatcher). */
public class BackDispatcher {
    public final OnBackPressedDispatcher dispatcher;

    public BackDispatcher(OnBackPressedDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** The callback is active while owner is started and goes away when owner is destroyed. */
    public void addCallback(OnBackPressedCallback callback, LifecycleOwner owner) {
        dispatcher.addCallback(owner, callback);
    }
}
