// Stand-in for a library Consumer (renamed jx in the app).
package unnamed;

public interface jx {
    void accept(Event event);
}
