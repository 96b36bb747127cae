// Stand-in for media3's ListenerSet.Event.
package unnamed;

public interface ListenerEvent {
    void b(Object listener);
}
