package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/** The lifecycle of a fragment's view: FragmentManager moves it, back callbacks are bound to it. */
public class LifecycleHost implements LifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    public void handleLifecycleEvent(Lifecycle.Event event) {
        registry.handleLifecycleEvent(event);
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
