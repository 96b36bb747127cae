// Stand-in for a library interface that takes a data callback (Listener) and CrashlyticsCore implements.
package unnamed;

public interface ListenerHost {
    void setListener(Listener listener);
}
