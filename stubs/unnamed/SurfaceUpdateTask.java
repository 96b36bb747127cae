// Stand-in for the surface update runnable media3-ui hands to SurfaceSyncGroupCompatV34.
package unnamed;

public interface SurfaceUpdateTask extends Runnable {
}
