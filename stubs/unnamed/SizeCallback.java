// Stand-in for Glide's SizeReadyCallback (renamed SizeCallback in the app).
package unnamed;

public interface SizeCallback {
    void onSizeReady(int width, int height);
}
