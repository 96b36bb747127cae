// Stand-in for androidx.lifecycle's LifecycleRegistry (renamed a in the app): d(event) hands on to handleLifecycleEvent.
package androidx.lifecycle;

public class a extends LifecycleRegistry {
    public a(LifecycleOwner owner) {
        super(owner);
    }

    public void d(Lifecycle.Event event) {
        handleLifecycleEvent(event);
    }
}
