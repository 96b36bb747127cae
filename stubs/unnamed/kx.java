// Stand-in for androidx.core's Consumer (renamed kx in the app).
package unnamed;

public interface kx {
    void accept(Object value);
}
