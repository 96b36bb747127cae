// Stand-in for media3's ListenerSet.Event (renamed o80 in the app).
package unnamed;

public interface o80 {
    void b(Object listener);
}
